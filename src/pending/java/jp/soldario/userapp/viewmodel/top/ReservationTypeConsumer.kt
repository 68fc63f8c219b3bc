/*
 * Rx consumer that turns a ReservationChange into an OrderType and stores it in the model's app
 * state.
 */
package jp.soldario.userapp.viewmodel.top

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer as f_2
import kotlinx.coroutines.launch
import model.ReservationChange
import jp.soldario.userapp.state.OrderType

class ReservationTypeConsumer(private val model: TopViewActivityModel) :
    f_2<ReservationChange> {
    override fun accept(isAfterDispatch: ReservationChange) {
        // The write runs in a coroutine on the model's viewModelScope, so accept returns before
        // setOrderType completes, and nothing is written if that scope is already cancelled.
        model.viewModelScope.launch {
            val orderType = if (isAfterDispatch.isReservation) {
                OrderType.RESERVATION
            } else {
                OrderType.NORMAL
            }
            model.appState.setOrderType(orderType)
        }
    }

}
