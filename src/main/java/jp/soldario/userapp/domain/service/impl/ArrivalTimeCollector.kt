/*
 * Passes only empty-car states from a nullable car-state stream on to the wrapped collector.
 */
package jp.soldario.userapp.domain.service.impl

import app.drivedata.DriveCarState
import kotlinx.coroutines.flow.FlowCollector

class ArrivalTimeCollector(
    private val collector: FlowCollector<DriveCarState.EmptyCar>,
) : FlowCollector<DriveCarState?> {
    override suspend fun emit(value: DriveCarState?) {
        // Null and every other state are dropped, so downstream may receive nothing.
        if (value is DriveCarState.EmptyCar) {
            collector.emit(value)
        }
    }
}
