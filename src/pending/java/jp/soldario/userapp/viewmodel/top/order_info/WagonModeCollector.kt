/*
 * Converts each VehicleType into whether it equals WAGON_MODE and emits that Boolean downstream;
 * WagonModeFlow uses it to map a VehicleType flow.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.VehicleType
import kotlinx.coroutines.flow.FlowCollector

/**
 * [VehicleType]の値を[VehicleType.WAGON_MODE]か否かに変換するCollector
 */
internal class WagonModeCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<VehicleType> {

    /**
     * [VehicleType]を[Boolean]型に変換する。
     */
    override suspend fun emit(value: VehicleType) = (value == VehicleType.WAGON_MODE).let {
        downstream.emit(it)
    }
}
