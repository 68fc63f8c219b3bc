package jp.soldario.userapp.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object MTDateFormat {
    /**
     * Shared SimpleDateFormat instances are not thread-safe, so callers must not use them
     * concurrently.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
    val compactFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
    val isoFormatter: org.threeten.bp.format.DateTimeFormatter =
        org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)
    val zonedFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ",
        Locale.JAPAN)
    val dotDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.JAPAN)

    @JvmStatic
    fun formatCompact(date: Date?): String {
        return if (date != null) {
            compactFormat.format(date)
        } else {
            ""
        }
    }

    @JvmStatic
    fun formatIso(date: Date): String {
        return createIsoFormat().format(date)
    }

    /**
     * A new instance on each call, because SimpleDateFormat keeps mutable state; the XXX-style
     * zone pattern prints offsets such as +09:00.
     */
    fun createIsoFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.JAPAN)
    }

    // Tries each format in order and returns the first successful parse.
    @JvmStatic
    fun parseDate(text: String?): Date? {
        // Order matters: the ISO pattern is tried first, a date with its time before the date
        // alone (which would match its prefix), and the locale-default DateFormat instances come
        // last as a fallback.
        val formats = sequenceOf(
            createIsoFormat(),
            SimpleDateFormat("HH:mm", Locale.JAPAN)
        ) +  sequenceOf(
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "MMM, d yyyy HH:mm:ss"
        ).map { SimpleDateFormat(it, Locale.JAPAN) } + sequenceOf(
            DateFormat.getDateTimeInstance(),
            DateFormat.getDateInstance()
        )
        // The sequence is lazy, so parsing stops at the first format that succeeds; null text or
        // no match yields null.
        return formats.map { safeParse(text, it) }.firstOrNull { it != null }
    }

    /**
     * Any parse failure, including a null text, is treated as "this format did not match" rather
     * than an error.
     */
    private fun safeParse(text: String?, format: DateFormat): Date? = try {
        format.parse(text)
    } catch (e: Exception) {
        null
    }
}
