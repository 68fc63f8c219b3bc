/*
 * Unwraps each incoming Option<AppConfigModel> and emits its wrappingCarList downstream, turning a
 * stream of configs into a stream of car lists.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

internal class WrappingCarListMapCollector(
    private val downstream: FlowCollector<List<AppConfigModel.WrappingCar>>
) : FlowCollector<Option<AppConfigModel>> {
    /**
     * For this to hold, the map stage must come after the filter stage in the chain.
     */
    override suspend fun emit(value: Option<AppConfigModel>) {
        downstream.emit(
            // [WrappingCarListFilterFlow]でnull値をfilterしているため、ここではnullになることはない.
            value.unwrap().wrappingCarList
        )
    }
}
