/*
 * Models the QR payment type response in two forms. Moshi reads it from JSON using snake_case
 * keys, and each QrPaymentType, with its nested PaymentName, can be written to and rebuilt from an
 * Android Parcel. The Parcel path depends on field order: writeToParcel and the Parcel constructor
 * must handle the same fields in the same sequence. PaymentName is written inline inside its
 * parent's data.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrPaymentTypeResponse(
    @Json(name = "qr_payment_type") val qrPaymentType: List<QrPaymentType>
) {
    @JsonClass(generateAdapter = true)
    data class QrPaymentType(
        @Json(name = "settlement_type_str") val settlementTypeStr: String,
        @Json(name = "payment_name") val paymentName: PaymentName,
        @Json(name = "icon_url") val iconUrl: String
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them. A null string in the parcel makes
         * !! throw NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            PaymentName.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(settlementTypeStr)
            // PaymentName is written directly rather than with writeParcelable, so no class name
            // precedes it, and the Parcel constructor reads it back through PaymentName.CREATOR.
            paymentName.writeToParcel(parcel, flags)
            parcel.writeString(iconUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The name CREATOR is what Android's Parcelable handling looks for when rebuilding
         * instances of this class.
         */
        companion object CREATOR : Parcelable.Creator<QrPaymentType> {
            override fun createFromParcel(parcel: Parcel): QrPaymentType {
                return QrPaymentType(parcel)
            }

            override fun newArray(size: Int): Array<QrPaymentType?> {
                return arrayOfNulls(size)
            }
        }

        @JsonClass(generateAdapter = true)
        data class PaymentName(
            @Json(name = "ja") val ja: String,
            @Json(name = "en") val en: String
        ) : Parcelable {
            /**
             * ja is read before en, matching the order in writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(ja)
                parcel.writeString(en)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PaymentName> {
                override fun createFromParcel(parcel: Parcel): PaymentName {
                    return PaymentName(parcel)
                }

                override fun newArray(size: Int): Array<PaymentName?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
