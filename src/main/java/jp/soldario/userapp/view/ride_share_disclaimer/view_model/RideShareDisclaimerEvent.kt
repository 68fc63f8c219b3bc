/*
 * Events the disclaimer's view model emits for its activity: a progress visibility flag, an error
 * given as an Int, and the objects Back, Dismiss and OpenDetail.
 */
package jp.soldario.userapp.view.ride_share_disclaimer.view_model

/** What `RideShareDisclaimerActivity` acts on (the view model's `events`). */
sealed class RideShareDisclaimerEvent {
    data class ProgressChanged(val isVisible: Boolean) : RideShareDisclaimerEvent()
    data class ShowError(val message: Int) : RideShareDisclaimerEvent()
    object Back : RideShareDisclaimerEvent()
    object Dismiss : RideShareDisclaimerEvent()
    object OpenDetail : RideShareDisclaimerEvent()
}
