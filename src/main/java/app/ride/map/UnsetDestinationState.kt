package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The ride-share slide bar while no destination is set.
 */
object UnsetDestinationState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = Slidable.ImageSpec.EmptyImageSpec

    override fun getText(context: Context): String = context.getString(R.string.order_info_destination_unset)
}
