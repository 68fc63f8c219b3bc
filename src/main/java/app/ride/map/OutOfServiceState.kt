package app.ride.map

import android.content.Context
import app.di2.ResourceIds

/**
 * Singleton button message with a URL image; also a button item. (Kotlin form: Slidable's families
 * are sealed, so only Kotlin classes of this package may extend them.)
 */
object OutOfServiceState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage, ButtonItem {

    @JvmField
    val messageStyle: Slidable.ImageSpec.Show = Slidable.ImageSpec.Show(ResourceIds.OUT_OF_SERVICE_IMAGE)

    override val image: Slidable.ImageSpec.Show get() = messageStyle

    override fun getText(context: Context): String = context.getString(ResourceIds.ORDER_OUT_OF_SERVICE_ERROR)
}
