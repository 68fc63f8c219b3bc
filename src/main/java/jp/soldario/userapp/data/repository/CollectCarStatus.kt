/*
 * Emits the order state paired with a non-null car status, only while enabled.
 */
package jp.soldario.userapp.data.repository

import app.booking.data.CarStatus2
import kotlinx.coroutines.flow.FlowCollector
import state.NormalOrderState

private suspend fun FlowCollector<Pair<NormalOrderState, Any?>>.collectCarStatus(
    enabled: Boolean,
    normalOrderState: NormalOrderState,
    carStatus: CarStatus2?
) {
    // A null status emits nothing, even when enabled.
    if (carStatus == null) return

    if (enabled) {
        emit(normalOrderState to carStatus)
    }
}
