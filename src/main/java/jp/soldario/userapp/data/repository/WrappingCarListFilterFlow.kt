/*
 * Wraps an upstream config flow so that collectors receive only present values; the filtering
 * takes effect lazily on each collect.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WrappingCarListFilterFlow(
    private val upstream: Flow<Option<AppConfigModel>>
) : Flow<Option<AppConfigModel>> {
    /**
     * A new filter collector wraps the caller's collector on every collection.
     */
    override suspend fun collect(collector: FlowCollector<Option<AppConfigModel>>) {
        upstream.collect(WrappingCarListFilterCollector(collector))
    }
}
