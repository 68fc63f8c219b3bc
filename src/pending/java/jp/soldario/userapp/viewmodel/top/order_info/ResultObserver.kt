/*
 * Copies every OrderInfoState it observes into the OrderInfoLiveData, replacing whatever value was
 * there, including Loading.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.Observer
import orderinfo.OrderInfoState

internal class ResultObserver(
    private val orderInfoLiveData: OrderInfoLiveData
) : Observer<OrderInfoState> {
    override fun onChanged(result: OrderInfoState) = handleResult(result)

    private fun handleResult(result: OrderInfoState) {
        orderInfoLiveData.value = result
    }
}
