/*
 * Converts a domain PickupTime into a list row and back: fromDomainModel builds the display texts,
 * toPickupTime rebuilds the PickupTime from the fields the row keeps. RecommendedItem carries both
 * texts and VISIBLE, SpecifyItem has no first text and reports GONE.
 */
package timeslot

import android.view.View
import app.booking.data.PickupTime
import app.core.StringResources
import app.map.state.TextSize
import jp.soldario.userapp.R
import jp.soldario.userapp.util.Dp
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * One row of the reserve time-select list (layout reserve_order_time_select_slot_view_holder): a
 * recommended pickup time, shown with how many minutes from now it is, or the row that lets the
 * user specify a time.
 */
sealed class ReserveOrderTimeSelectSlotItem {
    /**
     * Null only for a SpecifyItem whose time is not chosen; the adapter's diff uses it as the
     * row's identity.
     */
    abstract val dateTime: ZonedDateTime?
    abstract val firstText: String?
    abstract val secondText: String?
    abstract val visibility: Int
    /**
     * Every row reads the same 16dp text size, built anew at each read.
     */
    val textSize: TextSize get() = TextSize.factory.ofDip(Dp(16f))

    data class RecommendedItem(
        override val dateTime: ZonedDateTime,
        val afterMinutes: Long,
        override val firstText: String,
        override val secondText: String
    ) : ReserveOrderTimeSelectSlotItem() {
        override val visibility: Int get() = View.VISIBLE
    }

    data class SpecifyItem(
        override val dateTime: ZonedDateTime?,
        override val secondText: String
    ) : ReserveOrderTimeSelectSlotItem() {
        override val firstText: String? get() = null
        override val visibility: Int get() = View.GONE
    }

    companion object {
        /**
         * For a Recommended time with afterMinutes 15, the first text is the after-minutes string
         * filled with 15 and the second is the time in dateTimeFormatter's pattern; a Specify with
         * no time gets the plain specify label as its second text.
         */
        fun fromDomainModel(
            pickupTime: PickupTime,
            dateTimeFormatter: DateTimeFormatter,
            resources: StringResources
        ): ReserveOrderTimeSelectSlotItem = when (pickupTime) {
            is PickupTime.Recommended -> RecommendedItem(
                pickupTime.dateTime,
                pickupTime.afterMinutes,
                resources.getFormattedString(R.string.reserve_time_select_after_minutes, pickupTime.afterMinutes),
                pickupTime.dateTime.format(dateTimeFormatter)
            )
            is PickupTime.Specify -> SpecifyItem(
                pickupTime.dateTime,
                pickupTime.dateTime?.format(dateTimeFormatter)
                    ?: resources.getString(R.string.reserve_time_select_specify)
            )
        }

        /**
         * Inverse of fromDomainModel over the kept fields only, dateTime and afterMinutes for
         * recommended rows and the possibly null dateTime for specify rows; the display texts are
         * dropped.
         */
        fun toPickupTime(item: ReserveOrderTimeSelectSlotItem): PickupTime = when (item) {
            is RecommendedItem -> PickupTime.Recommended(item.dateTime, item.afterMinutes)
            is SpecifyItem -> PickupTime.Specify(item.dateTime)
        }
    }
}
