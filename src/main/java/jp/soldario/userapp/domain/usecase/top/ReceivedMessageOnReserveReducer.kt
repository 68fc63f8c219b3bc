/*
 * Discards whatever state came before and returns ReceivedMessage holding the stored message.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.Message

class ReceivedMessageOnReserveReducer(private val message: Message) : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.ReceivedMessage(message)
    }
}
