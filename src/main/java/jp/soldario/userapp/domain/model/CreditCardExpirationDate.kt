/*
 * Wraps a card expiry string, two-digit year then two-digit month, as a CharSequence. The Adapter
 * passes the string through JSON unchanged. Display text comes from ExpirationDateString, and
 * getYearMonth parses the text into a YearMonth on first use.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.ui.ExpirationDateString
import kotlinx.parcelize.Parcelize
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * クレジットカードの有効期限
 *
 * 表示に使うのであれば [ExpirationDateString]を利用すること
 */
@Parcelize
data class CreditCardExpirationDate(
    private val rawValue: String
) : CharSequence, Parcelable {
    companion object {
        /**
         * A fixed +09:00 offset, set as the zone of the yyMM formatter.
         */
        private val zoneId = ZoneId.of("+09:00")
    }

    override val length: Int
        get() = rawValue.length

    override fun get(index: Int): Char = rawValue[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = rawValue.subSequence(startIndex, endIndex)

    override fun toString(): String = rawValue

    /**
     * 表示用のExpirationDateStringを返す
     */
    fun toExpirationDateString(): ExpirationDateString {
        return ExpirationDateString.fromCreditCardExpirationDate(this)
    }

    /**
     * Parsing is lazy, so bad text throws DateTimeParseException only on the first getYearMonth
     * call. The yy field uses base year 2000, so it resolves to years 2000 through 2099.
     */
    private val parsed by lazy {
        val formatter = DateTimeFormatter.ofPattern("yyMM").withZone(CreditCardExpirationDate.zoneId)
        YearMonth.parse(rawValue, formatter)
    }

    /**
     * YearMonth型で取得
     */
    fun getYearMonth(): YearMonth = parsed

    object Adapter : JsonAdapter<CreditCardExpirationDate>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CreditCardExpirationDate {
            val rawValue = reader.nextString()
            // The string is stored without checking its format; a bad value shows up only when it
            // is later parsed.
            return CreditCardExpirationDate(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CreditCardExpirationDate?) {
            // A null value throws IllegalArgumentException.
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }
}
