/*
 * Wraps a yyyyMMdd date string that can be read as a CharSequence and parses it to a LocalDate.
 */
package app.booking

import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

data class DateString(val rawValue: String) : CharSequence by rawValue {
    companion object Factory {
        private val formatter =
            DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPAN)
    }

    fun toLocalDate(): LocalDate {
        // Throws DateTimeParseException for text in any other form.
        val date = LocalDate.parse(rawValue, formatter)
        return date
    }

    override fun toString(): String = rawValue
}
