/*
 * Presents a flow of drive-car states as a flow of car lists, and each collect runs a fresh
 * upstream collection through CarListCollector.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.drivedata.DriveCarState
import app.booking.DriveCarData as DriveCarItem

class CarListFlow(
    private val upstream: Flow<DriveCarState>
) : Flow<List<DriveCarItem>> {
    override suspend fun collect(collector: FlowCollector<List<DriveCarItem>>) {
        upstream.collect(CarListCollector(collector))
    }
}
