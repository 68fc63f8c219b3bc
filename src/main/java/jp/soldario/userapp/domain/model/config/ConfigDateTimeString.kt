/*
 * Wraps a configuration date-time string as a CharSequence whose length, characters, subsequences
 * and toString all come straight from the raw text. The text is parsed into a ZonedDateTime only
 * when zonedDateTime is first read. Equality and hashing compare the raw text alone, so the same
 * instant written with a different offset is not equal.
 */
package jp.soldario.userapp.domain.model.config

import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * 設定から取得した日時は全て以下のフォーマット
 * e.g. 2022-03-16T01:50:20.329+09:00
 */
internal class ConfigDateTimeString(private val rawValue: String): CharSequence {
    companion object {
        private val dateTimeFormatter = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            Locale.JAPAN
        )
    }

    /**
     * Construction never fails on bad text; a parse exception reaches the caller of zonedDateTime,
     * and the next read parses again.
     */
    private val dateTime: ZonedDateTime by lazy {
        ZonedDateTime.parse(rawValue, dateTimeFormatter)
    }

    val zonedDateTime: ZonedDateTime
        get() = dateTime

    override val length: Int
        get() = rawValue.length

    override fun get(index: Int): Char {
        return rawValue[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return rawValue.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return rawValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigDateTimeString) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }
}
