/*
 * Presents an Option<DriveData> flow as a CarInfo flow. Each collect wraps the caller's collector
 * in a CarInfoCollector, so unwrapping happens lazily for each emission.
 */
package jp.soldario.userapp.data.repository

import app.drivedata.DriveCarState as DriveData
import app.drivedata.DriveCarState.CarInfo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarInfoFlow(
    private val upstream: Flow<Option<DriveData>>
) : Flow<CarInfo> {
    override suspend fun collect(collector: FlowCollector<CarInfo>) {
        upstream.collect(CarInfoCollector(collector))
    }
}
