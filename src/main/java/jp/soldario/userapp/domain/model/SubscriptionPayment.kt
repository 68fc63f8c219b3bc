/*
 * Describes one subscription payment (its number, owning subscription, result, amount, kind, time,
 * and optional error and card details) and carries it through Android Parcels. A Parcel has no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Each of the three nullable fields gets an int flag ahead of its data: 0 for absent, 1 for
 * present. Enums travel as their name strings and are rebuilt with valueOf, and dateTime travels
 * as a Java serialized object. equals and hashCode cover all nine properties.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import org.threeten.bp.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

class SubscriptionPayment(
    val paymentNo: PaymentNo,
    val subscriptionId: SubscriptionId,
    val resultType: SubscriptionPaymentResultType,
    val fee: Currency,
    val paymentType: SubscriptionPaymentType,
    val dateTime: ZonedDateTime,
    val errorCode: BaseSystemErrorCode?,
    val maskedCardNumber: MaskedCardNumber?,
    val cardBrand: CreditCardBrand?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Each nullable field reads its flag first,
     * so for a null errorCode the reader sees 0 and goes straight on to the maskedCardNumber flag
     * without consuming a string.
     */
    constructor(parcel: Parcel) : this(
        PaymentNo.CREATOR.createFromParcel(parcel),
        SubscriptionId.CREATOR.createFromParcel(parcel),
        SubscriptionPaymentResultType.valueOf(parcel.readString()!!),
        parcelableCreator<Currency>().createFromParcel(parcel),
        SubscriptionPaymentType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as ZonedDateTime,
        if (parcel.readInt() == 0) null else BaseSystemErrorCode.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else MaskedCardNumber.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CreditCardBrand.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentNo.writeToParcel(dest, flags)
        subscriptionId.writeToParcel(dest, flags)
        dest.writeString(resultType.name)
        fee.writeToParcel(dest, flags)
        dest.writeString(paymentType.name)
        // The threetenbp ZonedDateTime is Serializable, so writeSerializable stores it whole and
        // the reader casts it back.
        dest.writeSerializable(dateTime)
        // The flag is written before the value so the reader knows whether the next string belongs
        // to errorCode or whether the next field follows.
        if (errorCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(errorCode.name)
        }
        if (maskedCardNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maskedCardNumber.writeToParcel(dest, flags)
        }
        if (cardBrand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(cardBrand.name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SubscriptionPayment) {
            return false
        }

        if (paymentNo != other.paymentNo) {
            return false
        }

        if (subscriptionId != other.subscriptionId) {
            return false
        }

        if (resultType != other.resultType) {
            return false
        }

        if (fee != other.fee) {
            return false
        }

        if (paymentType != other.paymentType) {
            return false
        }

        if (dateTime != other.dateTime) {
            return false
        }

        if (errorCode != other.errorCode) {
            return false
        }

        if (maskedCardNumber != other.maskedCardNumber) {
            return false
        }

        if (cardBrand != other.cardBrand) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = paymentNo.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + resultType.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + dateTime.hashCode()
        // A null optional field adds 0 before the next multiplication by 31, which keeps hashing
        // consistent with equals treating two nulls as equal.
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        result = 31 * result + (cardBrand?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubscriptionPayment(paymentNo=$paymentNo, subscriptionId=$subscriptionId, resultType=$resultType, fee=$fee, paymentType=$paymentType, dateTime=$dateTime, errorCode=$errorCode, maskedCardNumber=$maskedCardNumber, cardBrand=$cardBrand)"
    }

    class SubscriptionPaymentCreator : Parcelable.Creator<SubscriptionPayment> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPayment {
            return SubscriptionPayment(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPayment?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPayment> = SubscriptionPaymentCreator()
    }
}
