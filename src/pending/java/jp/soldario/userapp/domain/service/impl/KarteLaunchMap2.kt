/*
 * Flow wrapper: each collect subscribes to upstream and routes every value through a new
 * KarteLaunchMap2Collector that wraps the downstream collector.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.KarteUserProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream の各値を KarteLaunchMap2Collector で変換して流す Flow
 */
internal class KarteLaunchMap2(
    private val upstream: Flow<KarteUserProperties>
) : Flow<KarteUserProperties> {
    override suspend fun collect(collector: FlowCollector<KarteUserProperties>) {
        upstream.collect(KarteLaunchMap2Collector(collector))
    }
}
