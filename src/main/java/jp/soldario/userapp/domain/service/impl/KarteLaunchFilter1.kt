/*
 * Wraps an upstream Flow of Change values so that each collection routes them through
 * KarteLaunchFilter1Collector before the given collector.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KarteLaunchFilter1(private val upstream: Flow<Change<*>>) : Flow<Change<*>> {
    override suspend fun collect(collector: FlowCollector<Change<*>>) {
        upstream.collect(KarteLaunchFilter1Collector(collector))
    }
}
