/*
 * One-shot events the view model queues in an unlimited channel: a dialog state to apply, the
 * loading flag around loads and stores, finishing, or navigation.
 */
package jp.soldario.userapp.view.setting.ride_share.view_model

/** What `RideShareSettingActivity` acts on (the view model's `events`). */
sealed class RideShareSettingEvent {
    data class ApplyState(val state: RideShareSettingState) : RideShareSettingEvent()
    data class SetLoading(val isLoading: Boolean) : RideShareSettingEvent()
    object Finish : RideShareSettingEvent()
    data class Navigate(val navigation: RideShareSettingNavigation) : RideShareSettingEvent()
}
