/*
 * Unwraps each incoming Option<AppConfigModel> and emits only its featureRestriction downstream,
 * turning a stream of configs into a stream of restrictions.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureRestrictionMapCollector(
    private val downstream: FlowCollector<AppConfigModel.FeatureRestriction>
) : FlowCollector<Option<AppConfigModel>> {
    /**
     * For this to hold, the map stage must be chained after the filter stage.
     */
    override suspend fun emit(value: Option<AppConfigModel>) {
        downstream.emit(
            // [FeatureRestrictionFilterFlow]でnull値をfilterしているため、ここではnullになることはない.
            value.unwrap().featureRestriction
        )
    }
}
