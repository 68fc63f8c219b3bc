/*
 * Converts each car list with its order status into map car markers and sends them downstream,
 * paired with the current dispatch mode.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.FlowCollector
import app.booking.toCarMarker
import app.map.pin.MapPin
import app.drivecar.DriveCarItem
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.state.OrderStatus2
import org.threeten.bp.Duration

class MarkerCollector(
    private val downstream: FlowCollector<Pair<List<MapPin.CarMarker>, NormalDispatchMode>>,
    private val model: MapViewModel
) : FlowCollector<Pair<List<DriveCarItem>, OrderStatus2>> {
    override suspend fun emit(value: Pair<List<DriveCarItem>, OrderStatus2>) {
        val carDataList = value.first
        val activeViewState = value.second
        // The mode is read again on every emission, so each marker list carries the mode current
        // at that moment.
        val dispatchMode = model.mapViewFragmentUseCase.dispatchMode()
        // mapNotNull drops cars whose conversion yields null, and the polling interval becomes a
        // Duration in milliseconds, so 5000 gives five seconds.
        downstream.emit(carDataList.mapNotNull { carInfo ->
            carInfo.carData.toCarMarker(
                carInfo.animationType,
                Duration.ofMillis(activeViewState.orderState.carInfoPollingInterval),
                carInfo.carData.bearing.toDouble(),
                carInfo.markerIcon.bitmap
            )
        } to dispatchMode)
    }
}
