package app.ride.map

import android.content.Context
import app.di2.ResourceIds

/**
 * Singleton button message whose image comes from a URL resource.
 * (Kotlin form: Slidable's families are sealed, so only Kotlin classes of this package may
 * extend them.)
 */
object NoCarFoundState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    @JvmField
    val messageStyle: Slidable.ImageSpec.Show = Slidable.ImageSpec.Show(ResourceIds.NO_CAR_FOUND_IMAGE)

    override val image: Slidable.ImageSpec.Show get() = messageStyle

    override fun getText(context: Context): String = context.getString(ResourceIds.ORDER_NO_CAR_FOUND)
}
