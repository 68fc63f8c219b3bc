package app.ride.map

import android.content.Context
import app.di2.ResourceIds
import app.di2.ResourceIds2

/**
 * Reservation state while the dispatched car is on its way: like OnOrderState, only the message
 * button shows. (Kotlin form: Slidable's families are sealed, so only Kotlin classes of this
 * package may extend them.)
 */
class WaitingForCarState(@JvmField val hasNewMessage: Boolean) : Slidable.SlidableWithButton.IconSlidable(), ButtonItem {

    /**
     * Built once per instance from hasNewMessage, which equals compares. New messages switch the
     * icon and set the badge; the label is always the same.
     */
    @JvmField
    val messageStyle: Slidable.SlidableWithButton.ButtonSpec = Slidable.SlidableWithButton.ButtonSpec.WithIcon(
        isEnabled = true,
        buttonTextRes = ResourceIds2.MESSAGE_BUTTON_LABEL,
        buttonIcon = if (hasNewMessage) ResourceIds.MESSAGE_BUTTON_NEW else ResourceIds.MESSAGE_BUTTON,
        showButtonIconBadge = hasNewMessage,
    )

    override val buttonSpec: Slidable.SlidableWithButton.ButtonSpec get() = messageStyle

    // No text for this state exists in the code; only the button is shown.
    override fun getText(context: Context): String = ""

    // Two states are equal when hasNewMessage matches, so redundant updates can be skipped.
    override fun equals(other: Any?): Boolean = this === other || (other is WaitingForCarState && hasNewMessage == other.hasNewMessage)

    override fun hashCode(): Int = if (hasNewMessage) 1 else 0

    override fun toString(): String = "WaitingForCar(hasNewMessage=$hasNewMessage)"
}
