/*
 * Concrete fare kinds, Normal as 1 and Predetermined as 2, forming the non-Auto side of
 * FareTypeSelection. Parcels carry the constant's name, which Creator turns back into a constant
 * with valueOf. JSON carries the integer value through Adapter, which maps numbers back with of().
 */
package jp.soldario.userapp.model.datastore.local.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class FareType(override val value: Int) : FareTypeSelection {
    Normal(1), Predetermined(2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name rather than the number, so renaming a constant makes older parcels fail
        // in valueOf.
        out.writeString(name)
    }

    val isNormal: Boolean
        get() = this == Normal

    val isPredetermined: Boolean
        get() = this == Predetermined

    class Creator : Parcelable.Creator<FareType> {
        override fun createFromParcel(parcel: Parcel): FareType {
            return FareType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FareType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareType> = Creator()

        fun of(value: Int): FareType {
            // Unknown numbers fall back to Normal, including 3, which is Auto's value.
            return values().firstOrNull { it.value == value } ?: Normal
        }
    }

    object Adapter : JsonAdapter<FareType>() {
        @ToJson
        override fun toJson(writer: JsonWriter, value: FareType?) {
            // A null value throws IllegalArgumentException, and Normal is written as 1.
            writer.value(requireNotNull(value).value.toLong())
        }

        @FromJson
        override fun fromJson(reader: JsonReader): FareType {
            // nextInt throws if the token is not an integer.
            return FareType.of(reader.nextInt())
        }
    }


}
