/*
 * Emits the departure and destination pair, either of which may be null, only when enabled and the
 * order state is Idle, an inputting state, Confirming or Canceled.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import kotlinx.coroutines.flow.FlowCollector
import state.NormalOrderState

private suspend fun FlowCollector<Pair<DeparturePlace?, DestinationPlace?>>.collectPlaces(
    enabled: Boolean,
    departure: DeparturePlace?,
    destination: DestinationPlace?,
    state: NormalOrderState
) {
    // Places are forwarded only in the states mapped to true.
    if (
        !enabled || !when (state) {
            is NormalOrderState.Ordering,
            is NormalOrderState.Dispatched,
            is NormalOrderState.Riding -> false
            is NormalOrderState.Idle,
            is NormalOrderState.InputtingDeparture,
            is NormalOrderState.InputtingDestination,
            is NormalOrderState.Confirming,
            is NormalOrderState.Canceled -> true
        }
    ) return

    // Nulls pass through unchanged, so collectors must handle a missing departure or destination.
    emit(departure to destination)
}
