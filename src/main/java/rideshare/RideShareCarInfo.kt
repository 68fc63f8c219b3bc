package rideshare

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.soldario.userapp.R

/**
 * The car shown on the normal-order ride-share page: one fixed icon and name, as the taxi page's
 * NormalCarIcon holds them.
 */
object RideShareCarInfo {
    @DrawableRes
    val iconResId: Int = R.drawable.ride_share_car

    @StringRes
    val nameResId: Int = R.string.dispatch_mode_ride_share
}
