/*
 * A fare choice that is either a concrete FareType or Auto, with 3 as Auto's value. of() turns an
 * integer into a choice by checking Auto first and otherwise using FareType.of, so any other
 * number becomes Normal. Adapter writes and reads the choice as that integer, and both sides are
 * Parcelable.
 */
package jp.soldario.userapp.model.datastore.local.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

sealed interface FareTypeSelection : Parcelable {
    val value: Int

    object Auto : FareTypeSelection {

        override val value: Int = 3

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single int that Creator reads and discards, keeping what is written and
            // read the same size.
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<Auto> = Creator()

        class Creator : Parcelable.Creator<Auto> {
            override fun createFromParcel(parcel: Parcel): Auto {
                parcel.readInt()
                // The singleton is returned whatever int was read.
                return Auto
            }

            override fun newArray(size: Int): Array<Auto?> = arrayOfNulls(size)
        }
    }


    companion object {
        fun of(value: Int): FareTypeSelection {
            return when (value) {
                // Auto must be matched here, because FareType.of would turn 3 into Normal.
                Auto.value -> Auto
                else -> FareType.of(value)
            }
        }
    }

    object Adapter : JsonAdapter<FareTypeSelection>() {
        @ToJson
        override fun toJson(writer: JsonWriter, value: FareTypeSelection?) {
            // Writes 1, 2 or 3; a null value throws IllegalArgumentException.
            writer.value(requireNotNull(value).value.toLong())
        }

        @FromJson
        override fun fromJson(reader: JsonReader): FareTypeSelection {
            return of(reader.nextInt())
        }
    }

}
