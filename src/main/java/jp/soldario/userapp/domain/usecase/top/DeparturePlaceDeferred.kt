/*
 * Holds an order setting and builds the departure place from it through the use case
 * implementation when invokeSuspend runs.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel

internal class DeparturePlaceDeferred(
    private val impl: TopViewActivityUseCaseImpl,
    private val orderSetting: LaunchStateModel.OrderSettingState,
) {
    suspend fun invokeSuspend() = impl.createDeparturePlace(orderSetting)
}
