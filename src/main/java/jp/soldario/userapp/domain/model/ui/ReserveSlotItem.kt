/*
 * Represents one reservation slot as display-ready, parcelable data. Every case carries a slot id
 * and a date-time, and exposes fee texts, an icon and two View visibility flags for a view to
 * bind. Empty and NoEntry show a fixed resource string with the info icon and hide the discount
 * view. Reservable derives its labels from its fee and applied discount. In every case the two
 * visibilities are opposite, so exactly one fee view shows.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcelable
import android.view.View
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId
import jp.soldario.userapp.domain.model.ReserveSlotId
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import jp.soldario.userapp.R

sealed class ReserveSlotItem  : Parcelable {
    abstract val slotId: ReserveSlotId
    abstract val dateTime: ZonedDateTime

    abstract val feeLabel: Text
    abstract val noDiscountVisibility: Int
    abstract val discountVisibility: Int
    abstract val discountedFeeLabel: Text
    abstract val appliedServiceFee: Text

    abstract val icon: ImageSource

    /**
     * The overridden members are getters, so Parcelize writes only the two constructor values.
     */
    @Parcelize
    data class Empty(
        override val slotId: ReserveSlotId,
        override val dateTime: ZonedDateTime
    ) : ReserveSlotItem() {
        override val icon: ImageSource
            get() = ImageSource.Res(R.drawable.icon_service_fee_info)

        override val feeLabel: Text
            get() = Text.fromResource(R.string.reserve_valet_and_fee_empty)

        override val noDiscountVisibility: Int
            get() = View.VISIBLE

        override val discountVisibility: Int
            get() = View.GONE
        override val discountedFeeLabel: Text
            get() = Text.empty()
        override val appliedServiceFee: Text
            get() = Text.empty()

    }

    @Parcelize
    data class NoEntry(
        override val slotId: ReserveSlotId,
        override val dateTime: ZonedDateTime
    ) : ReserveSlotItem() {
        override val icon: ImageSource
            get() = ImageSource.Res(R.drawable.icon_service_fee_info)
        override val feeLabel: Text
            get() = Text.fromResource(R.string.reserve_summary_valet_pack_confirm)
        override val noDiscountVisibility: Int
            get() = View.VISIBLE
        override val discountVisibility: Int
            get() = View.GONE
        override val discountedFeeLabel: Text
            get() = Text.empty()
        override val appliedServiceFee: Text
            get() = Text.empty()

    }

    /**
     * Only this case carries a fee, its encrypted fee id and the applied discount, and all of them
     * are parcelled along with the slot id and date-time.
     */
    @Parcelize
    data class Reservable(
        override val slotId: ReserveSlotId,
        override val dateTime: ZonedDateTime,
        val fee: Currency,
        val encryptedReserveFeeId: EncryptedReserveFeeId,
        val appliedDiscount: ReserveFeeDiscount
    ) : ReserveSlotItem(), Parcelable {
        override val feeLabel: Text
            get() = Text.formatted(R.string.reserve_summary_valet_pack_fee, fee)

        override val icon: ImageSource
            get() = ImageSource.Res(R.drawable.icon_service_fee_available)

        /**
         * Coupon and Premium both hide the plain fee and only None shows it, which is the inverse
         * of discountVisibility.
         */
        override val noDiscountVisibility: Int
            get() = when (appliedDiscount) {
                is ReserveFeeDiscount.Coupon -> View.GONE
                is ReserveFeeDiscount.None -> View.VISIBLE
                is ReserveFeeDiscount.Premium -> View.GONE
            }

        override val discountVisibility: Int
            get() = when (appliedDiscount) {
                is ReserveFeeDiscount.Coupon -> View.VISIBLE
                is ReserveFeeDiscount.Premium -> View.VISIBLE
                is ReserveFeeDiscount.None -> View.GONE
            }

        /**
         * Formats fee minus appliedDiscount.discountFee, so a fee of 1000 with a 200 discount
         * gives the label for 800. It is also computed for None, but discountVisibility hides it
         * in that case.
         */
        override val discountedFeeLabel: Text
            get() = Text.formatted(R.string.reserve_summary_valet_pack_fee, fee - appliedDiscount.discountFee)

        /**
         * Coupon formats its own discount amount into a coupon string through the resources
         * lambda, Premium uses a fixed string, and None yields empty text.
         */
        override val appliedServiceFee: Text
            get() = when (appliedDiscount) {
                is ReserveFeeDiscount.Coupon -> Text.fromFormatted(appliedDiscount.discountFee) { resources, currency ->
                    resources.getString(R.string.reserve_coupon_discount_fee, currency)
                }
                is ReserveFeeDiscount.None -> Text.empty()
                is ReserveFeeDiscount.Premium -> Text.fromResource(R.string.reserve_valet_pack_discounted_by_premium)
            }
    }
}
