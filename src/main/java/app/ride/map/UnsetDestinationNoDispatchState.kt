package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The ride-share slide bar while neither a destination nor a payment method is set.
 */
object UnsetDestinationNoDispatchState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = Slidable.ImageSpec.EmptyImageSpec

    override fun getText(context: Context): String = context.getString(R.string.order_info_destination_unset)
}
