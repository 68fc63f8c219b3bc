/*
 * Reacts to order status transitions: a move from WAITING or RIDING to BEFORE clears the model's
 * LiveData and then starts a ride ticket refresh in the ViewModel scope.
 */
package jp.soldario.userapp.viewmodel.top

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.state.OrderStatus2
import vk.StateTransition
import kotlinx.coroutines.launch

/**
 * 状態の遷移に基づいて更新を行う関数。
 *
 * このクラスは、状態が WAITING または RIDING から BEFORE に戻ったときに LiveData をクリアし、
 * 更新処理を開始します。
 */
class ReservationStateListener(private val model: TopViewActivityModel): Consumer<Pair<Any?, StateTransition>> {
    private fun onStateChanged(pair: Pair<Any?, StateTransition>) {
        val transition = pair.second
        val previousState = transition.previous.status as OrderStatus2?
        val current = transition.current.status as OrderStatus2?
        if(previousState == null || current == null)
            // A null status on either side ends handling with no effect.
            return
        when (previousState) {
            OrderStatus2.RESERVING,
            -> {
                throw IllegalStateException("RESERVING state is not supported in normal mode.")
            }
            OrderStatus2.WAITING, OrderStatus2.RIDING -> {
                // Only a move to BEFORE triggers work; WAITING to RIDING, for example, does
                // nothing.
                if (current == OrderStatus2.BEFORE) {
                    model.clearLiveData()
                    // The refresh runs in a launched coroutine, so the LiveData is already cleared
                    // when it starts.
                    model.viewModelScope.launch {
                        ScheduledRefreshAction(model).runSuspend()
                    }
                }
            }
            else -> {}
        }
    }

    override fun accept(t: Pair<Any?, StateTransition>) {
        onStateChanged(t)
    }
}
