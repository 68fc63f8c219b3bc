/*
 * Wraps a time string as a CharSequence that hands length, indexing and slicing to the raw text,
 * and compares and hashes by that text. The LocalTime is parsed lazily on first use of localTime
 * or toLocalTime, so a malformed string fails only then, not at construction.
 */
package jp.soldario.userapp.domain.model

import java.util.Locale

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class ReserveTimeString(private val rawValue: String) : CharSequence {

    companion object {
        /**
         * "09:30:00" parses with this pattern, while "9:30" throws DateTimeParseException.
         */
        private val formatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.JAPAN)
    }

    private val localTimeLazy: Lazy<LocalTime> = lazy {
        LocalTime.parse(rawValue, formatter)
    }

    override val length: Int
        get() = rawValue.length

    override fun get(index: Int): Char = rawValue[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ReserveTimeString -> false
            rawValue != other.rawValue -> false
            else -> true
        }

    override fun hashCode(): Int =
        rawValue.hashCode()

    override fun toString(): String =
        rawValue

    val localTime: LocalTime
        get() = localTimeLazy.value

    fun toLocalTime(): LocalTime = localTime
}
