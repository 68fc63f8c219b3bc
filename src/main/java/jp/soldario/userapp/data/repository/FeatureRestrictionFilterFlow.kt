/*
 * Wraps an upstream config flow so that collectors receive only present values; the filtering
 * happens lazily inside each collect call.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * nullの場合は一切emitしないようにフィルターするFlow.
 */
internal class FeatureRestrictionFilterFlow(
    private val upstream: Flow<Option<AppConfigModel>>
) : Flow<Option<AppConfigModel>> {
    /**
     * Each collection wraps the caller's collector in a fresh filter collector.
     */
    override suspend fun collect(collector: FlowCollector<Option<AppConfigModel>>) {
        upstream.collect(FeatureRestrictionFilterCollector(collector))
    }
}
