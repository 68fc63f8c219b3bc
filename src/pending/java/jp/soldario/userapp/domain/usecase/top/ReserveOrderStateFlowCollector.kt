/*
 * Flow collector that sits between the dispatch update stream and a downstream collector,
 * recording whether a reserve order exists before passing each update on. Every update is
 * forwarded downstream, and only after any effect-store update.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.DispatchUpdate
import jp.soldario.userapp.domain.model.place.isSet
import kotlinx.coroutines.flow.FlowCollector

internal class ReserveOrderStateFlowCollector(
    private val downstream: FlowCollector<DispatchUpdate>,
    private val impl: TopViewActivityUseCaseImpl
) : FlowCollector<DispatchUpdate> {
    override suspend fun emit(value: DispatchUpdate) {
        // Anything other than a Dispatched update, or a dispatch when no reserve order is a
        // candidate or it is already handled, passes straight through.
        if (value !is DispatchUpdate.Dispatched ||
            !impl.isReserveOrderCandidate() ||
            impl.isReserveOrderHandled()
        ) {
            downstream.emit(value)
            return
        }

        // A destination that is already set counts as a reserve order; otherwise the repository is asked.
        val destinationPlace = impl.destinationPlaceStore.destinationPlace
        val hasReserveOrder = if (destinationPlace.isSet() && destinationPlace.place.label.isNotEmpty()) {
            true
        } else {
            // A null refresh result or a null destinationPoint both yield false here.
            impl.reserveOrderRepository.refreshReserveOrders()?.destinationPoint != null
        }
        impl.effectStore.update(ReserveOrderStateUpdate(hasReserveOrder))
        downstream.emit(value)
    }
}
