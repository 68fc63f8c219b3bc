/*
 * Wraps a string content identifier in which the empty string means no content. isEmpty and
 * isNotEmpty test for that case, and getEmpty hands out one shared empty instance.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class WrappingCarContentId(
    val rawValue: String
) : Parcelable {

    val isEmpty: Boolean get() = rawValue == ""

    val isNotEmpty: Boolean get() = rawValue != ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return rawValue
    }

    companion object {
        /**
         * Reused by getEmpty. Because this is a data class, any other WrappingCarContentId("")
         * still equals it.
         */
        private val EMPTY: WrappingCarContentId = WrappingCarContentId("")

        fun getEmpty(): WrappingCarContentId {
            return EMPTY
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WrappingCarContentId> =
            object : Parcelable.Creator<WrappingCarContentId> {
                // Restores the string written by writeToParcel; the !! throws if a null string is
                // read.
                override fun createFromParcel(source: Parcel) = WrappingCarContentId(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<WrappingCarContentId?>(size)
            }
    }
}
