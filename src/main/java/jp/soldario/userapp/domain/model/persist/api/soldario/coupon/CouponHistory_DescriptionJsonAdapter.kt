/*
 * Converts CouponHistory.Description to and from a JSON object with string fields "description"
 * and "language". fromJson reads the keys in any order into locals and skips unknown ones. It
 * builds the value only if both keys are present and non-null. toJson writes both keys back in
 * that order through one shared string adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CouponHistory_DescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CouponHistory.Description>() {
    /**
     * Index 0 is "description" and index 1 is "language", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): CouponHistory.Description {
        var description: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values. For example,
                    // {"language":"en","description":"x","id":1} yields description "x" and
                    // language "en".
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once, naming both the property and the key. A repeated
                    // key keeps the last value.
                    description = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("description", "description", reader)
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("language", "language", reader)
                }
            }
        }
        reader.endObject()
        // The description check runs first, so if both keys are absent the error names
        // description.
        return CouponHistory.Description(
            description ?: throw missingProperty("description", "description", reader),
            language ?: throw missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponHistory.Description?) {
        // Null is refused here, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value_.description
        )
        writer.name("language")
        stringAdapter.toJson(
            writer,
            value_.language
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponHistory.Description)"
    }
}
