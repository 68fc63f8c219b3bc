/*
 * Feeds loading flags into an OrderInfoLiveData, setting its value to Loading whenever a true flag
 * arrives.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.Observer
import orderinfo.OrderInfoState

internal class LoadingObserver(
    private val orderInfoLiveData: OrderInfoLiveData
) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) = handleLoading(isLoading)

    private fun handleLoading(isLoading: Boolean) {
        // A false flag leaves the current value in place, so Loading stays until ResultObserver
        // writes a new state.
        if (isLoading) {
            orderInfoLiveData.value = OrderInfoState.Loading
        }
    }
}
