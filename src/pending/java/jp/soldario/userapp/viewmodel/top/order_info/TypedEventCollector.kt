/*
 * Routes one received TypedEvent to a view model signal according to its kind, each emit carrying
 * the event's value: First goes to the request signal, Second to the error signal and Third to the
 * message signal. Emission suspends in the caller's coroutine.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import events.TypedEvent
import kotlinx.coroutines.CoroutineScope

internal class TypedEventCollector(
    private val receivedData: TypedEvent,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel
) {
    suspend fun collectOn(scope: CoroutineScope) {
        when (receivedData) {
            is TypedEvent.First -> viewModel.getRequestSignal().emit(receivedData.value())

            is TypedEvent.Second -> viewModel.getErrorSignal().emit(receivedData.value())

            is TypedEvent.Third -> viewModel.getMessageSignal().emit(receivedData.value())
        }
    }
}
