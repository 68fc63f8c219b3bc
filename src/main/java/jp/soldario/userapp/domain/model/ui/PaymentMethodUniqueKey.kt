/*
 * Defines a closed set of keys that identify a chosen payment method, each of which can be written
 * to and read from an Android Parcel. The factory maps a PaymentMethod to a key. Cash and None are
 * stateless singletons. CreditCard, CABCard and Billing each wrap one identifier and take their
 * equality, hashing and parcel payload from it. Every variant pairs writeToParcel with a creator
 * that reads the same fields in the same order, so changing one side without the other breaks the
 * read.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import kotlinx.parcelize.parcelableCreator

sealed interface PaymentMethodUniqueKey : Parcelable {

    /**
     * Represents no selection; createKey never returns it, so it appears only where code names it
     * directly.
     */
    object None : PaymentMethodUniqueKey, Parcelable {
        object NoneKeyCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel) : None {
                // Consumes the marker int so the parcel position stays aligned with what follows;
                // the value is not checked, and returning the shared object keeps identity
                // comparisons true after a round trip.
                parcel.readInt()
                return None
            }
            override fun newArray(size: Int) : Array<None?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A stateless object only writes a marker value
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneKeyCreator
    }

    object Cash : PaymentMethodUniqueKey, Parcelable {
        object CashKeyCreator : Parcelable.Creator<Cash> {
            override fun createFromParcel(parcel: Parcel) : Cash {
                parcel.readInt()
                return Cash
            }
            override fun newArray(size: Int) : Array<Cash?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A stateless object only writes a marker value
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cash> = CashKeyCreator
    }

    class CreditCard(
        val memberId : ZenmeDexMemberId
    ) : PaymentMethodUniqueKey, Parcelable {
        object CreditCardKeyCreator : Parcelable.Creator<CreditCard> {
            /**
             * Reads exactly what writeToParcel wrote, the member id's own payload with no variant
             * tag in front of it.
             */
            override fun createFromParcel(parcel: Parcel) = CreditCard(
                memberId = ZenmeDexMemberId.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) : Array<CreditCard?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            memberId.writeToParcel(out, flags)
        }
        /**
         * A non-CreditCard argument gives a null right side, and memberId is non-null, so the
         * result is false; equal ids compare equal, matching hashCode.
         */
        override fun equals(other: Any?) = memberId == (other as? CreditCard)?.memberId
        override fun hashCode() = memberId.hashCode()
        override fun toString() = "CreditCard(memberId=$memberId)"

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<CreditCard> = CreditCardKeyCreator
        }
    }

    class CABCard(
        val memberId : CABMemberId
    ) : PaymentMethodUniqueKey, Parcelable {
        object CABCardKeyCreator : Parcelable.Creator<CABCard> {
            /**
             * parcelableCreator looks up the CREATOR declared on CABMemberId, so the read format
             * is whatever that type defines, mirroring the delegated write below.
             */
            override fun createFromParcel(parcel: Parcel)
                    = CABCard(memberId = parcelableCreator<CABMemberId>().createFromParcel(parcel))

            override fun newArray(size: Int) : Array<CABCard?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            memberId.writeToParcel(out, flags)
        }
        override fun equals(other: Any?) = memberId == (other as? CABCard)?.memberId
        override fun hashCode() = memberId.hashCode()
        override fun toString() = "CABCard(memberId=$memberId)"

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<CABCard> = CABCardKeyCreator
        }
    }

    class Billing(
        val paymentId: BusinessPaymentId
    ) : PaymentMethodUniqueKey, Parcelable {
        object BillingKeyCreator : Parcelable.Creator<Billing> {
            /**
             * Same pattern as CABCard, keyed on a business payment id instead of a member id.
             */
            override fun createFromParcel(parcel: Parcel)
                    = Billing(paymentId = parcelableCreator<BusinessPaymentId>().createFromParcel(parcel))

            override fun newArray(size: Int) : Array<Billing?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            paymentId.writeToParcel(out, flags)
        }
        override fun equals(other: Any?) = paymentId == (other as? Billing)?.paymentId
        override fun hashCode() = paymentId.hashCode()
        override fun toString() = "Billing(paymentId=$paymentId)"

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Billing> = BillingKeyCreator
        }
    }

    companion object PaymentMethodUniqueKeyFactory {

        // Maps a payment method to the key identifying it; wallet and QR methods have no key
        fun createKey(paymentMethod: PaymentMethod): PaymentMethodUniqueKey {
            // This when is an expression with no else, so the compiler requires every
            // PaymentMethod subtype to be listed; the unsupported ones throw
            // IllegalArgumentException, so callers must filter them out beforehand.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> CreditCard(memberId = paymentMethod.zenmeDexMemberId)
                is PaymentMethod.Private.CABCard -> CABCard(memberId = paymentMethod.memberId)
                is PaymentMethod.Private.Cash -> Cash
                is PaymentMethod.Business.Billing -> Billing(paymentId = paymentMethod.paymentId)
                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.RingoPass ->
                    throw IllegalArgumentException("Unsupported payment method is supplied")
            }
        }
    }
}
