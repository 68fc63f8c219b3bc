/*
 * Supplies the slide-to-call-taxi slidable, whose text resource comes from the chosen supplement.
 */
package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

data class DefaultSlidable constructor(
    private val supplement:Slidable.BaseSlidable.
    Supplement =Slidable.BaseSlidable.Supplement.DefaultSupplement
) :Slidable.BaseSlidable(), OrderStatusMessage {
    /**
     * Read once at construction, so a different supplement needs a new instance; equality also
     * depends on the supplement object.
     */
    override val textRes:Int =supplement.textRes
    override val color :Int get()=R.color.slidable_color_enabled
    override fun getText(context:Context):String = context.getString(R.string.TEXT_ORDER_SLIDE_TO_CALL_TAXI)
}
