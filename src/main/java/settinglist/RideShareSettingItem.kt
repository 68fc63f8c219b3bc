package settinglist

import android.os.Parcelable
import jp.soldario.userapp.R
import jp.soldario.userapp.model.datastore.local.config.DefaultRideMode
import kotlinx.parcelize.Parcelize

/** The ride share setting's rows, one for each default ride mode, keyed by the list's selection tracker. */
@Parcelize
enum class RideShareSettingItem(val rideMode: DefaultRideMode, val title: Int) : Parcelable {
    TAXI(DefaultRideMode.Taxi, R.string.dispatch_mode_title_taxi),
    TAXI_RIDE_SHARE(DefaultRideMode.TaxiRideShare, R.string.dispatch_mode_title_ride_share);

    companion object {
        fun of(rideMode: DefaultRideMode): RideShareSettingItem = values().first { it.rideMode == rideMode }
    }
}
