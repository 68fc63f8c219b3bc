package jp.soldario.userapp.view.ride_share_disclaimer.view_model

/** The ride share disclaimer's one-off effects (the view model's `effects`). */
sealed class RideShareDisclaimerEffect {
    data class Loaded(val value: Boolean) : RideShareDisclaimerEffect()
    data class ShowError(val message: Int) : RideShareDisclaimerEffect()
    object Closed : RideShareDisclaimerEffect()
    object Confirmed : RideShareDisclaimerEffect()
    object Dismissed : RideShareDisclaimerEffect()
}
