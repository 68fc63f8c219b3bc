/*
 * Sets the departure place, either directly for a NamedPlace or through resolution that falls back
 * to the original. It then moves the camera there unless the thread was interrupted.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.place.NamedPlace
import places.HasCoordinate

internal suspend fun selectDeparturePlace(departure: HasCoordinate, model: MapViewModel, onDone: () -> Unit) {
    when (departure) {
        is NamedPlace -> model.updateDeparturePlace(departure)
        else -> model.resolveDeparturePlace(departure) {
            when (it) {
                null -> model.updateDeparturePlace(departure)
                else -> model.updateDeparturePlace(it)
            }
        }
    }

    // Thread.interrupted also clears the interrupt flag, and when the flag was set, onDone is
    // never called.
    if (Thread.interrupted()) {
        //キャンセルされた場合は処理を行わない
    } else {
        val newTarget = departure.coordinate

        model.moveCamera(newTarget) {
            onDone()
        }
    }

}
