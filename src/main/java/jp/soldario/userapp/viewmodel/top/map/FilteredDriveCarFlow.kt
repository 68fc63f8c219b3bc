/*
 * Wraps a flow of state pairs and forwards only the pairs whose DriveCarState is present, so
 * downstream collectors never receive a null first element.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.drivedata.DriveCarState

class FilteredDriveCarFlow(private val source: Flow<Pair<DriveCarState?, Any>>) : Flow<Pair<DriveCarState?, Any>> {
	override suspend fun collect(collector: FlowCollector<Pair<DriveCarState?, Any>>) = source.collect(object : FlowCollector<Pair<DriveCarState?, Any>> {
		override suspend fun emit(value: Pair<DriveCarState?, Any>) {
			if(null != value.first) {
				collector.emit(value)
			}
		}
	})
}
