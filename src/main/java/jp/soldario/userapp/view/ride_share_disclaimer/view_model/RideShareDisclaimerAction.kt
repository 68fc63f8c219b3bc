package jp.soldario.userapp.view.ride_share_disclaimer.view_model

/** What the ride share disclaimer's view model handles, one at a time, from the screen's calls. */
sealed class RideShareDisclaimerAction {
    data class SetChecked(val checked: Boolean) : RideShareDisclaimerAction()
    object Close : RideShareDisclaimerAction()
    object Confirm : RideShareDisclaimerAction()
    object Dismiss : RideShareDisclaimerAction()
}
