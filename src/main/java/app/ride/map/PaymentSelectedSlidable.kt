package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The reservation confirm page's slide bar once a payment method is chosen: sliding places the
 * reservation.
 */
object PaymentSelectedSlidable : Slidable.BaseSlidable(), ButtonItem {
    override val textRes: Int = Slidable.BaseSlidable.Supplement.DefaultSupplement.textRes
    override val color: Int get() = R.color.slidable_color_enabled
    override fun getText(context: Context): String = context.getString(R.string.TEXT_ORDER_SLIDE_TO_CALL_TAXI)
}
