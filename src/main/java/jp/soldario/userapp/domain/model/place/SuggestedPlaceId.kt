/*
 * Non-blank identifier that also acts as a CharSequence over its raw string. Length, indexing,
 * subSequence and toString all delegate to the raw value. It parcels as a single string, and the
 * creator passes that string back through the constructor, so the blank check also applies on
 * read.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable

data class SuggestedPlaceId(private val rawValue: String) : CharSequence, Parcelable {

    init {
        // Throws IllegalArgumentException for empty or whitespace-only values, including values
        // read from a parcel.
        require(rawValue.isNotBlank()) { "Taxi-stop-ID must not be blank." }
    }

    fun charAtIndex(index: Int): Char = rawValue[index]

    fun rawLength(): Int = rawValue.length

    companion object CREATOR : Parcelable.Creator<SuggestedPlaceId> {
        override fun createFromParcel(parcel: Parcel): SuggestedPlaceId {
            // Throws NullPointerException if the parcel held a null string.
            return SuggestedPlaceId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuggestedPlaceId?> {
            return arrayOfNulls(size)
        }
    }

    override val length: Int get() = rawLength()

    override fun get(index: Int): Char {
        return charAtIndex(index)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawValue)
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return rawValue.subSequence(startIndex, endIndex)
    }

    /**
     * Overrides the data class form, so the id prints as its raw value.
     */
    override fun toString(): String {
        return rawValue
    }
}
