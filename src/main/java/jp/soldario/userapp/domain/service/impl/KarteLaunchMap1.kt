/*
 * Flow that exposes only the carType of each upstream DefaultDispatchSettings, mapping through
 * KarteLaunchMap1Collector every time it is collected.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.data.DefaultDispatchSettings
import jp.soldario.userapp.domain.model.persist.CarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KarteLaunchMap1(private val upstream: Flow<DefaultDispatchSettings>) : Flow<CarType> {
    override suspend fun collect(collector: FlowCollector<CarType>) {
        upstream.collect(KarteLaunchMap1Collector(collector))
    }
}
