/*
 * Marks slide-bar states usable as order status messages; the default one has empty text and no
 * image.
 */
package app.ride.map

import android.content.Context

interface OrderStatusMessage : Slidable {

    object DefaultOrderStatusMessage : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

        override val image: Slidable.ImageSpec.EmptyImageSpec = Slidable.ImageSpec.EmptyImageSpec

        override fun getText(context: Context): String = ""
    }
}
