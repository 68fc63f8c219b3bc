/*
 * Wraps a card expiration string in yyMM form as a parcelable CharSequence, with equality on the
 * raw text, and parses it into a YearMonth on demand.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Parcelize
class CABCardExpirationDate(
    private val rawValue: String
) : CharSequence, Parcelable {
    /**
     * Parsing waits until first access and is then cached, so invalid text throws only when parsed
     * or parsedMonth is first read; yy reads two-digit years as 2000 through 2099.
     */
    val parsed: YearMonth by lazy { YearMonth.parse(rawValue, DateTimeFormatter.ofPattern("yyMM").withZone(ZONE)) }

    val parsedMonth: YearMonth
        get() = parsed

    override operator fun get(index: Int) = rawValue[index]

    override val length: Int
        get() = rawValue.length

    override fun subSequence(startIndex: Int, endIndex: Int) = rawValue.subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CABCardExpirationDate && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    companion object {
        private val ZONE = ZoneId.of("+09:00")
    }
}
