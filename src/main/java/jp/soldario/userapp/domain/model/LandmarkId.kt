/*
 * Wraps a non-blank landmark ID string as a value type that can be read as a CharSequence,
 * compared by its text and passed through Android Parcels; every CharSequence call delegates to
 * rawValue.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class LandmarkId(
    val rawValue: String,
) : CharSequence, Parcelable {

    init {
        // isBlank rejects both empty and whitespace-only text, so createFromParcel also throws on
        // such input.
        require(!rawValue.isBlank()) { "Landmark-ID must not be blank." }
    }

    override val length: Int get() = rawValue.length

    override fun get(index: Int): Char = rawValue[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    override fun toString(): String = rawValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandmarkId) return false
        return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    companion object CREATOR : Parcelable.Creator<LandmarkId> {
        override fun createFromParcel(parcel: Parcel): LandmarkId {
            // Reads the single string that writeToParcel wrote; a null read fails here.
            return LandmarkId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LandmarkId?> {
            return arrayOfNulls(size)
        }
    }
}
