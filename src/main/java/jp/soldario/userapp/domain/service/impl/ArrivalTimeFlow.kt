/*
 * Exposes an upstream of nullable car states as a flow of only empty-car states, filtered by
 * ArrivalTimeCollector on each collection.
 */
package jp.soldario.userapp.domain.service.impl

import app.drivedata.DriveCarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArrivalTimeFlow(
    private val upstream: Flow<DriveCarState?>,
) : Flow<DriveCarState.EmptyCar> {
    override suspend fun collect(collector: FlowCollector<DriveCarState.EmptyCar>) {
        upstream.collect(ArrivalTimeCollector(collector))
    }
}
