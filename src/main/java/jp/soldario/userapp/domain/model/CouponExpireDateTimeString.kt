/*
 * Wraps a coupon expiry timestamp string as a CharSequence whose length, character access and
 * subSequence all delegate to the raw text. It parses the text to a ZonedDateTime only when that
 * is first asked for.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * クーポンの有効期限を表す日付時間を文字列で表したもの
 */
@Parcelize
data class CouponExpireDateTimeString(
    private val rawValue: String
) : CharSequence, Parcelable {
    companion object {
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.JAPAN)
    }

    override val length: Int
        get() = rawValue.length

    override fun get(index: Int): Char = rawValue.get(index)

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = rawValue.subSequence(startIndex, endIndex)

    override fun toString(): String = rawValue

    /**
     * Parsing is lazy, so text in the wrong format throws DateTimeParseException only on the first
     * toZonedDateTime call. The pattern needs six fractional-second digits and an offset such as
     * +09:00.
     */
    private val dateTime: ZonedDateTime by lazy {
        ZonedDateTime.parse(rawValue, formatter)
    }

    fun toZonedDateTime(): ZonedDateTime = dateTime
}
