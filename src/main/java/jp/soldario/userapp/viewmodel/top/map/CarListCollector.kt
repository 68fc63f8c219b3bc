/*
 * Forwards the car list held by each drive-car state to the downstream collector, so downstream
 * sees only lists.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.FlowCollector
import app.drivedata.DriveCarState
import app.booking.DriveCarData as DriveCarItem

class CarListCollector(
    private val downstream: FlowCollector<List<DriveCarItem>>
) : FlowCollector<DriveCarState> {
    override suspend fun emit(value: DriveCarState) {
        // Both state kinds carry a list, so an empty-car state still emits whatever list it holds.
        downstream.emit(
            when (value) {
                is DriveCarState.CarInfo -> value.driveCarDataList
                is DriveCarState.EmptyCar -> value.driveCarDataList
            }
        )
    }
}
