package app.ride.map

import android.content.Context

/**
 * Text-only message with no image, showing the error text a failed request carries.
 */
class RequestingErrorState(val message: String) : Slidable.SlidableWithButton.TextSlidable(), OrderStatusMessage {

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = Slidable.ImageSpec.EmptyImageSpec

    override fun getText(context: Context): String = message
}
