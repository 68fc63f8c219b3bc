/*
 * Turns each pair of an optional state and a flag into one drive-car state and forwards it.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.FlowCollector
import app.drivedata.DriveCarState

class DriveStateCollector(
    private val downstream: FlowCollector<DriveCarState>
) : FlowCollector<Pair<DriveCarState?, Boolean>> {
    override suspend fun emit(value: Pair<DriveCarState?, Boolean>) {
        downstream.emit(
            if (value.second) {
                // A true flag requires a non-null state, and a null here throws
                // IllegalStateException.
                checkNotNull(value.first)
            } else {
                DriveCarState.EmptyCar()
            }
        )
    }
}
