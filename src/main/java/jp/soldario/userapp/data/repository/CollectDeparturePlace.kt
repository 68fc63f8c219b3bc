/*
 * Takes the departure place from a dispatch order and emits it when enabled.
 */
package jp.soldario.userapp.data.repository

import app.dispatch2.NormalDispatchOrder
import jp.soldario.userapp.domain.model.place.DeparturePlace
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DeparturePlace>.collectDeparturePlace(
    enabled: Boolean,
    normalDispatchOrder: NormalDispatchOrder
) {
    // An order with no departure place emits nothing.
    val departurePlace = normalDispatchOrder.departurePlace ?: return

    if (enabled) {
        emit(departurePlace)
    }
}
