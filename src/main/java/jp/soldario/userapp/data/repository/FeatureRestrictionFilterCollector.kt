/*
 * Forwards each Option<AppConfigModel> that holds a value to the wrapped downstream collector and
 * drops empty ones without emitting anything.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureRestrictionFilterCollector(
    private val downstream: FlowCollector<Option<AppConfigModel>>
) : FlowCollector<Option<AppConfigModel>> {
    override suspend fun emit(value: Option<AppConfigModel>) {
        // Empty values stop here, so downstream never sees them.
        if (value.isSome()) {
            downstream.emit(value)
        }
    }
}
