package jp.soldario.userapp.viewmodel.top.order_info

import events.ReservationStatus
import kotlinx.coroutines.CoroutineScope

internal class ReservationStatusCollector(
    private val receivedData: ReservationStatus,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel
) {
    /**
     * Only the Ready status emits on the reservation signal; every other status is dropped
     * silently. The scope is not used.
     */
    suspend fun collectOn(scope: CoroutineScope) {
        when (receivedData) {
            ReservationStatus.Ready -> viewModel.getReservationSignal().emit(Unit)
            else -> {}
        }
    }
}
