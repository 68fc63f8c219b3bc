/*
 * Collector that emits the carType of each incoming DefaultDispatchSettings downstream, one value
 * per setting and in the same order.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.data.DefaultDispatchSettings
import jp.soldario.userapp.domain.model.persist.CarType
import kotlinx.coroutines.flow.FlowCollector

class KarteLaunchMap1Collector(private val downstream: FlowCollector<CarType>) : FlowCollector<DefaultDispatchSettings> {
    override suspend fun emit(value: DefaultDispatchSettings) {
        downstream.emit(value.carType)
    }
}
