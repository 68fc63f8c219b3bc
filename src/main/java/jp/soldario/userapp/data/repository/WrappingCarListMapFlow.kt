/*
 * Maps a flow of Option<AppConfigModel> to a flow of WrappingCar lists through
 * WrappingCarListMapCollector, so upstream should be filtered first.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WrappingCarListMapFlow(
    private val upstream: Flow<Option<AppConfigModel>>
) : Flow<List<AppConfigModel.WrappingCar>> {
    /**
     * Collection is lazy, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<AppConfigModel.WrappingCar>>) {
        upstream.collect(WrappingCarListMapCollector(collector))
    }
}
