package app.ride.map

import android.content.Context
import app.di2.ResourceIds

/**
 * The normal-order panel's slide bar when the departure could not be geocoded.
 */
object GeocodeErrorState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = Slidable.ImageSpec.EmptyImageSpec

    override fun getText(context: Context): String = context.getString(ResourceIds.reverseGeocodeError)
}
