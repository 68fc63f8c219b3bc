/*
 * Maps a flow of Option<AppConfigModel> to a flow of FeatureRestriction through
 * FeatureRestrictionMapCollector, so upstream should be filtered first.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureRestrictionMapFlow(
    private val upstream: Flow<Option<AppConfigModel>>
) : Flow<AppConfigModel.FeatureRestriction> {
    /**
     * Nothing runs until collect is called, and each call collects upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<AppConfigModel.FeatureRestriction>) {
        upstream.collect(FeatureRestrictionMapCollector(collector))
    }
}
