/*
 * Decides whether the departure pin has an empty car that can be dispatched, using the empty-car
 * list, the pin's coordinate, the wrapping car contents and the dispatch condition.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.WrappingCarContents2 as WrappingCarContent
import app.booking.WrappingCarContentsUtilsKt.findCarType
import app.drivedata.DriveCarState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.isWithin as isDistanceInRange
import taxi.DispatchCondition

class DeparturePinInfoDomainServiceImpl {
    /**
     * 配車対象となる空車が存在するかを確認する
     */
    private fun hasAvailableCar(
        emptyCar: DriveCarState.EmptyCar,
        coordinate: LatLng?,
        contents: Option<WrappingCarContent>,
        condition: DispatchCondition,
        isDispatchable: Boolean,
    ): Boolean {
        // With an unrestricted condition and dispatch not allowed, a car counts as available
        // without checking any car.
        if (condition.isUnrestricted && !isDispatchable) {
            return true
        }
        // Cars are filtered only when there is a coordinate and dispatch is allowed. Otherwise any
        // empty car counts.
        val cars = if (coordinate != null && isDispatchable) {
            emptyCar.carDataList.filter {
                // A car with no position is dropped before its type or distance is checked.
                val carLatLng = it.latLng ?: return@filter false
                val isTarget = contents.get().findCarType(it.carTypeCode) != null
                val isInRange = coordinate.isDistanceInRange(carLatLng, 0.0, contents.get().dispatchRadius)
                isTarget && isInRange
            }
        } else {
            emptyCar.carDataList
        }
        return cars.isNotEmpty()
    }
}
