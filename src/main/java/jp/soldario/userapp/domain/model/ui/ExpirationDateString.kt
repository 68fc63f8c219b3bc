/*
 * Wraps card expiry text as a CharSequence that can travel in a Parcel. Text comes either verbatim
 * from the primary constructor or from a YearMonth rendered with FORMATTER, and the companion
 * factories feed card expiry models into those constructors. Every CharSequence call reads
 * rawValue, and equality and hashing use it alone.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import jp.soldario.userapp.domain.model.CABCardExpirationDate
import jp.soldario.userapp.domain.model.CreditCardExpirationDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class ExpirationDateString(val rawValue: String) : CharSequence, Parcelable {
    /**
     * FORMATTER zero-pads month and two-digit year, so any YearMonth yields five characters such
     * as "03/25".
     */
    constructor(yearMonth: YearMonth) : this(yearMonth.format(FORMATTER))

    fun rawCharAt(index: Int): Char = rawValue.get(index)
    fun rawLength(): Int = rawValue.length

    override fun get(index: Int): Char = rawCharAt(index)
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpirationDateString) return false
        if (rawValue != other.rawValue) return false
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    /**
     * Length is of rawValue, so text passed to the primary constructor may differ from five.
     */
    override val length: Int get() = rawLength()
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = rawValue.subSequence(startIndex, endIndex)
    override fun toString(): String = rawValue
    /**
     * Writes only rawValue, so createFromParcel must read back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(rawValue)

    companion object {
        @JvmField
        val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yy", Locale.JAPANESE)

        @JvmField
        val CREATOR: Parcelable.Creator<ExpirationDateString> = object : Parcelable.Creator<ExpirationDateString> {
            // The !! throws if the Parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel): ExpirationDateString = ExpirationDateString(parcel.readString()!!)
            override fun newArray(size: Int): Array<ExpirationDateString?> = arrayOfNulls(size)
        }

        fun fromCreditCardExpirationDate(expirationDate: CreditCardExpirationDate): ExpirationDateString =
                ExpirationDateString(expirationDate.getYearMonth())

        fun fromCabCardExpirationDate(expirationDate: CABCardExpirationDate): ExpirationDateString =
                ExpirationDateString(expirationDate.parsedMonth)
    }

}
