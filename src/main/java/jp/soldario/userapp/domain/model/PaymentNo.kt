/*
 * PaymentNo wraps a payment number string as its own type while still acting as a CharSequence
 * through delegation. Equality, hashing and toString all use the wrapped text. It parcels as a
 * single string, and Adapter maps it to and from a plain JSON string with Moshi.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PaymentNo(private val rawValue: String) : CharSequence by rawValue, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The safe cast yields null for any other type, so a plain String with the same text is
        // not equal to a PaymentNo.
        return (other as? PaymentNo)?.rawValue == rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNo> = object : Parcelable.Creator<PaymentNo> {

            override fun createFromParcel(source: Parcel): PaymentNo = PaymentNo(
                source.readString()!!
            )

            override fun newArray(size: Int): Array<PaymentNo?> = arrayOfNulls(size)
        }
    }

    object Adapter : JsonAdapter<PaymentNo>() {

        @ToJson
        override fun toJson(writer: JsonWriter, value: PaymentNo?) {
            // requireNotNull throws IllegalArgumentException if Moshi asks this adapter to write a
            // null.
            writer.value(requireNotNull(value).rawValue)
        }

        @FromJson
        override fun fromJson(reader: JsonReader): PaymentNo? = PaymentNo(reader.nextString())
    }
}
