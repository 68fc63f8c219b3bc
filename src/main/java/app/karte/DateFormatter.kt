/*
 * Converts a birthdate to the epoch second of its midnight at the fixed +09:00 offset and keeps it
 * as an Int. If the date cannot be parsed, the error is logged and the result is null.
 */
package app.karte

import app.booking.DateString
import logging.ErrorLogger
import kotlin.jvm.JvmInline
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeParseException

@JvmInline
value class DateFormatter(val rawValue: Int) {

	override fun toString(): String {
		return "KarteBirthdate(rawValue=$rawValue)"
	}


	companion object {
		fun fromBirthdate(birthdate: DateString): DateFormatter? {
			try {
				return DateFormatter(birthdate.toLocalDate().atStartOfDay(ZoneId.of("+09:00")).toEpochSecond().toInt())
			} catch (ex: DateTimeParseException) {
				ErrorLogger.logError(ex)
			}

			// This line is reached only when parsing threw and the error was logged.
			return null
		}
	}
}
