/*
 * Exposes a flow of state-and-flag pairs as a flow of drive-car states, with DriveStateCollector
 * resolving each pair per collect.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.drivedata.DriveCarState

internal class DriveStateFlow(
    private val upstream: Flow<Pair<DriveCarState?, Boolean>>
) : Flow<DriveCarState> {
    override suspend fun collect(collector: FlowCollector<DriveCarState>) {
        upstream.collect(DriveStateCollector(collector))
    }
}
