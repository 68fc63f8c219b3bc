package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The normal-order panel's slide bar when premium search applies, with a supplement line under it
 * (as DefaultSlidable's).
 */
data class SlidableWithSupplement(
    private val supplement: Slidable.BaseSlidable.Supplement = Slidable.BaseSlidable.Supplement.DefaultSupplement
) : Slidable.BaseSlidable(), OrderStatusMessage {
    override val textRes: Int = supplement.textRes
    override val color: Int get() = R.color.slidable_color_enabled
    override fun getText(context: Context): String = context.getString(R.string.CALL_TAXI_BY_PREMIUM_SEARCH)
}
