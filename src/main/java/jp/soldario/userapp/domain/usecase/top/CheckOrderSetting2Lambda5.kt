/*
 * Replaces any incoming state with an error state wrapping a launch error, whose new exception has
 * the COMPANIES cause option.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.error.OrderSettingLaunchException

internal object CheckOrderSetting2Lambda5 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Error(
        TopError.LaunchError(
            OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.COMPANIES)
        )
    )
}
