package jp.soldario.userapp.viewmodel.car_type

import androidx.annotation.StringRes

/**
 * What the normal-order car type screen is told to do (`NormalCarTypeSettingActivity`): open the
 * company setting, open a help page, or close after the selection was saved.
 */
sealed interface NormalCarTypeSettingEvent {
    data class Navigate(val transition: Transition) : NormalCarTypeSettingEvent

    sealed interface Transition {
        object CompanySetting : Transition
        data class OpenUrl(@StringRes val urlResId: Int) : Transition
        object Close : Transition
    }
}
