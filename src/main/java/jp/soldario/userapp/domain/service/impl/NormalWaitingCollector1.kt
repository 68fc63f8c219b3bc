/*
 * Maps each upstream Option to true only when it holds a CarInfo whose driveCarDataList has
 * exactly one entry, and otherwise to false.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.util.Option
import app.drivedata.DriveCarState
import kotlinx.coroutines.flow.FlowCollector

class NormalWaitingCollector1(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var carInfo = (value as Option<*>).getOrNull() as? DriveCarState.CarInfo
        var result = carInfo != null && carInfo.driveCarDataList.size == 1

        downstream.emit(result)
    }
}
