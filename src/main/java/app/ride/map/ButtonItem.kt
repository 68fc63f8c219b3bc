package app.ride.map

import android.content.Context

/**
 * Marker type for the slide bar states of the reservation pages (time select, confirm, on order).
 */
interface ButtonItem : Slidable {

    /**
     * Shown before a page has any state: no image and an empty text.
     */
    object Default : Slidable.SlidableWithButton.ButtonSlidable(), ButtonItem {
        override val image: Slidable.ImageSpec get() = Slidable.ImageSpec.EmptyImageSpec
        override fun getText(context: Context): String = ""
    }
}
