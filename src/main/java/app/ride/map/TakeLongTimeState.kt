package app.ride.map

import android.content.Context
import app.di2.ResourceIds

/**
 * Singleton text-only message with no image.
 * (Kotlin form: Slidable's families are sealed, so only Kotlin classes of this package may
 * extend them.)
 */
object TakeLongTimeState : Slidable.SlidableWithButton.TextSlidable(), OrderStatusMessage {

    @JvmField
    val messageStyle: Slidable.ImageSpec.EmptyImageSpec = Slidable.ImageSpec.EmptyImageSpec

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = messageStyle

    override fun getText(context: Context): String = context.getString(ResourceIds.ORDER_TAKE_LONG_TIME)
}
