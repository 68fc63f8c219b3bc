/*
 * Passes each present Option<AppConfigModel> on to the downstream collector and silently drops
 * empty ones, so downstream sees only configs.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

internal class WrappingCarListFilterCollector(
    private val downstream: FlowCollector<Option<AppConfigModel>>
) : FlowCollector<Option<AppConfigModel>> {
    override suspend fun emit(value: Option<AppConfigModel>) {
        // An empty Option produces no emission at all.
        if (value.isSome()) {
            downstream.emit(value)
        }
    }
}
