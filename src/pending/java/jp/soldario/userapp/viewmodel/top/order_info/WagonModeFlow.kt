package jp.soldario.userapp.viewmodel.top.order_info

import entity.VehicleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [VehicleType]の値を[VehicleType.WAGON_MODE]か否かに変換するFlow
 */
internal class WagonModeFlow(private val source: Flow<VehicleType>) : Flow<Boolean> {
    /**
     * このFLowにcollectした場合、Flow#collect()を直接ではなく、Collectorに上流のFlow#collect()を実行させる
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(WagonModeCollector(collector))
}
