package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The reservation time-select page's slide bar inside the service area: sliding goes on to the
 * confirm page, and it is enabled once a time slot is selected.
 */
data class ReservationSlideBar(override val enabled: Boolean) : Slidable.BaseSlidable(), ButtonItem {
    override val textRes: Int = Slidable.BaseSlidable.Supplement.DefaultSupplement.textRes
    override val color: Int get() = R.color.slidable_color_enabled
    override fun getText(context: Context): String = context.getString(R.string.reserve_time_select_slide)
}
