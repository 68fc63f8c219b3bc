package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

/**
 * The normal-order panel's slide bar when no empty taxi of the selected car types is near.
 */
object NoEmptyTaxiState : Slidable.SlidableWithButton.ButtonSlidable(), OrderStatusMessage {

    override val image: Slidable.ImageSpec.EmptyImageSpec get() = Slidable.ImageSpec.EmptyImageSpec

    override fun getText(context: Context): String = context.getString(R.string.NO_EMPTY_TAXI_FOUND)
}
