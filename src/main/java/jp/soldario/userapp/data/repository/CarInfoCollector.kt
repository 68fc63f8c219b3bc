/*
 * Adapts a downstream CarInfo collector to receive Option-wrapped DriveData by unwrapping and
 * casting each value.
 */
package jp.soldario.userapp.data.repository

import app.drivedata.DriveCarState as DriveData
import app.drivedata.DriveCarState.CarInfo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class CarInfoCollector(
    private val collector: FlowCollector<CarInfo>
) : FlowCollector<Option<DriveData>> {
    override suspend fun emit(value: Option<DriveData>) {
        // Any value that is not a CarInfo makes this cast throw.
        collector.emit(value.unwrap() as CarInfo)
    }
}
