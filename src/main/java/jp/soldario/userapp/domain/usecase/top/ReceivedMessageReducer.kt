/*
 * Reducer that always replaces the previous state with a ReceivedMessage of its message.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.Message

class ReceivedMessageReducer(private val message: Message) : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.ReceivedMessage(message)
    }
}
