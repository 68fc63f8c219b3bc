/*
 * Holds a card number that is already in masked display form, refuses any other text, and serves
 * it as a CharSequence and through Parcels.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.binding.adapter.maskCardNumber

/**
 * クレジットカード番号(マスク表示用)
 */
data class MaskedCardNumber(
    val rawValue: String
) : Parcelable, CharSequence {
    override val length get() = rawValue.length
    override fun get(index: Int): Char = rawValue[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)
    override fun toString(): String = rawValue

    init {
        // Accepts only four asterisks, a space and exactly four more characters of any kind, e.g.
        // "**** 1234"; both "1234" and "**** 12345" throw.
        require(CARD_NUMBER_PATTERN.matches(rawValue)) { "Unexpected format of card number ($rawValue)." }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(rawValue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaskedCardNumber> {
        private val CARD_NUMBER_PATTERN = "\\*\\*\\*\\* .{4}".toRegex()

        override fun createFromParcel(parcel: Parcel) = MaskedCardNumber(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MaskedCardNumber>(size)

        /**
         * Returns null for null input; otherwise the output of maskCardNumber must fit the
         * pattern, or the constructor throws.
         */
        fun fromString(value: String?) = value?.maskCardNumber()?.let { MaskedCardNumber(it) }
    }
}
