/*
 * Collector that unwraps each Option<MarkerState> with getOrNull and emits the result, so
 * downstream receives nullable markers instead of options.
 */
package jp.soldario.userapp.domain.service.impl

import app.model.status.MarkerState
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

internal class NormalDeparturePinInfoMap2Collector(
    private val collector: FlowCollector<MarkerState?>,
) : FlowCollector<Option<MarkerState>> {
    override suspend fun emit(value: Option<MarkerState>) {
        collector.emit(value.getOrNull())
    }
}
