/*
 * Models how much of a reservation fee is waived and why: not at all, for a premium member, or
 * through a coupon or a qualifying payment method. Two factory functions choose the variant. Both
 * test isSupporter first, and each hands out the full fee passed in as the discount. Premium and
 * Coupon write only their Currency to a Parcel, so they share one payload format and nothing in
 * the payload tells them apart.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReserveFeeFreeChecks
import kotlinx.parcelize.parcelableCreator

/**
 * Sealed, so a when over None, Premium and Coupon needs no else branch.
 */
sealed interface ReserveFeeDiscount : Parcelable {
    val discountFee: Currency

    object None : ReserveFeeDiscount {
        object NoneDiscountCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel) : None {
                // Consumes the marker int so later reads stay aligned, then returns the singleton.
                parcel.readInt()
                return None
            }
            override fun newArray(size: Int) : Array<None?> = arrayOfNulls(size)
        }
        /**
         * A getter, so each access builds a new Currency(0) instead of storing one.
         */
        override val discountFee get() = Currency(0)
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A stateless object only writes a marker value
            out.writeInt(1)
        }

        @JvmField
        val CREATOR : Parcelable.Creator<None> = NoneDiscountCreator
    }

    class Premium(
        override val discountFee: Currency
    ) : ReserveFeeDiscount {
        object PremiumDiscountCreator : Parcelable.Creator<Premium> {
            /**
             * Reads the Currency through its own CREATOR, mirroring discountFee.writeToParcel
             * below.
             */
            override fun createFromParcel(parcel: Parcel)
                = Premium(discountFee = parcelableCreator<Currency>().createFromParcel(parcel))
            override fun newArray(size: Int) : Array<Premium?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            discountFee.writeToParcel(out, flags)
        }
        /**
         * Only another Premium can be equal, so a Premium and a Coupon with the same fee differ.
         */
        override fun equals(other: Any?)
                = discountFee == (other as? Premium)?.discountFee
        override fun hashCode() = discountFee.hashCode()
        override fun toString() = "Premium(discountFee=$discountFee)"
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Premium> = PremiumDiscountCreator
        }
    }

    class Coupon(
        override val discountFee: Currency
    ) : ReserveFeeDiscount {
        object CouponDiscountCreator : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel)
                = Coupon(discountFee = parcelableCreator<Currency>().createFromParcel(parcel))
            override fun newArray(size: Int) : Array<Coupon?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            discountFee.writeToParcel(out, flags)
        }
        override fun equals(other: Any?)
                = discountFee == (other as? Coupon)?.discountFee
        override fun hashCode() = discountFee.hashCode()
        override fun toString() = "Coupon(discountFee=$discountFee)"
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Coupon> = CouponDiscountCreator
        }
    }

    /**
     * Both functions infer ReserveFeeDiscount as their return type from the mixed branches, so
     * callers get the sealed interface rather than a concrete variant.
     */
    companion object ReserveFeeDiscountFactory {
        // Premium members always get the discount; otherwise only a reserve-fee-free coupon grants it
        fun createDiscount(
            fee: Currency,
            appliedCoupon: AppliedCoupon,
            isSupporter: Boolean
        ) = when {
            // Example: a supporter with a fee-free coupon applied still gets Premium(fee), because
            // this branch is tested before the coupon is examined.
            isSupporter -> Premium(discountFee = fee)
            else -> when (appliedCoupon) {
                is AppliedCoupon.Applied -> when (appliedCoupon.discountType) {
                    // Example: for a non-supporter, an Applied coupon of type
                    // RESERVE_SYSTEM_FEE_FREE gives Coupon(fee). An Applied coupon of any other
                    // type, or Empty or None, gives ReserveFeeDiscount.None.
                    CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> Coupon(
                        discountFee = fee
                    )
                    else -> None
                }
                is AppliedCoupon.Empty,
                is AppliedCoupon.None -> None
            }
        }

        // Premium members always get the discount; otherwise it depends on the chosen payment method
        fun createDiscountForMethod(
            fee: Currency,
            paymentMethod: ReservePaymentMethod?,
            isSupporter: Boolean
        ) = when {
            isSupporter -> Premium(discountFee = fee)
            else -> when (paymentMethod) {
                is ReservePaymentMethod.Private.CreditCard -> when {
                    // ReserveFeeFreeChecks decides whether the card waives the fee; a waived fee
                    // reuses the Coupon variant from createDiscount.
                    ReserveFeeFreeChecks.isCardReserveFeeFree(paymentMethod) -> Coupon(
                        discountFee = fee
                    )
                    else -> None
                }
                is ReservePaymentMethod.Private.ApplePay -> None
                is ReservePaymentMethod.Business.Billing -> when {
                    ReserveFeeFreeChecks.isBillingReserveFeeFree(paymentMethod) -> Coupon(
                        discountFee = fee
                    )
                    else -> None
                }
                is ReservePaymentMethod.Private.CABCard -> None
                // A missing payment method yields None, as do ApplePay and CABCard, so for a
                // non-supporter only CreditCard and Billing can produce a discount.
                null -> None
            }
        }
    }
}
