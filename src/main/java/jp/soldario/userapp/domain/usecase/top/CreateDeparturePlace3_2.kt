/*
 * Holds an order setting and resolves its pickup place through the use case implementation when
 * invokeSuspend runs.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel

internal class CreateDeparturePlace3_2(
    private val impl: TopViewActivityUseCaseImpl,
    private val orderSetting: LaunchStateModel.OrderSettingState,
) {
    suspend fun invokeSuspend() = impl.resolvePlace(orderSetting.pickup)
}
