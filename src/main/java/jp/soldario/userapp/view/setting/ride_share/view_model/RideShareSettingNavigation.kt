package jp.soldario.userapp.view.setting.ride_share.view_model

/** Where the ride share setting goes: the ride share disclaimer, or the ride share detail page. */
enum class RideShareSettingNavigation {
    ToDisclaimer,
    ToDetailLink,
}
