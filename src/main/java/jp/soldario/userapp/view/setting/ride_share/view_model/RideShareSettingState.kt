package jp.soldario.userapp.view.setting.ride_share.view_model

/** The dialogs the ride share setting shows: the predetermined fare's agreement, the setting's confirmation, an error. */
sealed class RideShareSettingState {
    object ShowAgreeDialog : RideShareSettingState()
    object ShowSettingDialog : RideShareSettingState()
    data class ShowError(val message: Int) : RideShareSettingState()
}
