/*
 * Builds a MediatorLiveData of OrderInfoState from two repository flows: reservation states mapped
 * through ResultFlowWrapper, and loading flags. ResultObserver copies each mapped state in, while
 * LoadingObserver writes only Loading and only on true. Whichever source fires last sets the
 * value.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import orderinfo.OrderInfoState

internal class OrderInfoLiveData(
    viewModel: OrderInfoSetupTopPremiumFragmentViewModel
) : MediatorLiveData<OrderInfoState>() {
    init {
        val resultFlow = viewModel.orderRepository.reservationStateFlow()
        val resultLiveData = ResultFlowWrapper(resultFlow).asLiveData()
        val loadingLiveData = viewModel.orderRepository.loadingFlow().asLiveData()
        addSource(resultLiveData, ResultObserver(this))
        addSource(loadingLiveData, LoadingObserver(this))
    }
}
