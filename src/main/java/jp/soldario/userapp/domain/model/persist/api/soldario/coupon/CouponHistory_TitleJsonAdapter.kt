/*
 * Maps CouponHistory.Title to and from a JSON object whose string fields "title" and "language"
 * are both required. fromJson collects each key into a nullable local as it appears, in any order,
 * and builds the Title after endObject. toJson emits title and then language through one string
 * adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CouponHistory_TitleJsonAdapter(moshi: Moshi) : JsonAdapter<CouponHistory.Title>() {
    /**
     * selectName returns 0 for "title", 1 for "language" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CouponHistory.Title {
        var title: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value must be skipped, or the next hasNext call
                    // would see the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws at once, and a repeated key keeps the last value.
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("language", "language", reader)
                }
            }
        }
        reader.endObject()
        // For {"title":"x"} the loop ends with language still null, so missingProperty is thrown
        // for language.
        return CouponHistory.Title(
            title ?: throw missingProperty("title", "title", reader),
            language ?: throw missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponHistory.Title?) {
        // Null input is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("language")
        stringAdapter.toJson(
            writer,
            value_.language
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponHistory.Title)"
    }
}
