/*
 * Reducer that ignores the previous state and yields ReserveErrorNotification carrying the given
 * message.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.Message

class ReserveErrorReducer(private val message: Message) : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.ReserveErrorNotification(message)
    }
}
