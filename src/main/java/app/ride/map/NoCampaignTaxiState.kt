package app.ride.map

import android.content.Context
import app.di2.ResourceIds

/**
 * Singleton button message with no image.
 * (Kotlin form: Slidable's families are sealed, so only Kotlin classes of this package may
 * extend them.)
 */
object NoCampaignTaxiState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    @JvmField
    val messageStyle: Slidable.ImageSpec.EmptyImageSpec = Slidable.ImageSpec.EmptyImageSpec

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = messageStyle

    override fun getText(context: Context): String = context.getString(ResourceIds.NO_CAMPAIGN_TAXI_FOUND)
}
