/*
 * Converts GetCreditCardRequestParams.Body to and from a JSON object with the single key "appKey".
 * The AppKey value itself is read and written by the adapter that Moshi supplies. fromJson walks
 * the object's keys, keeps the appKey it finds and skips every other key together with its value.
 * toJson writes exactly that one key. A null body is refused when writing.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class GetCreditCardRequestParams_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetCreditCardRequestParams.Body>() {
    /**
     * selectName returns 0 for "appKey" and -1 for any key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(
        AppKey::class
            .java, emptySet(), "appKey"
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("GetCreditCardRequestParams.Body")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetCreditCardRequestParams.Body {
        var appKey: AppKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "appKey" appears twice, the later value overwrites the earlier one.
                    appKey = appKeyAdapter.fromJson(reader)
                    if (appKey == null) {
                        // An explicit JSON null fails at once and names both the property and the
                        // JSON key.
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "appKey" is consumed in full by endObject before this throws.
        return GetCreditCardRequestParams.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCreditCardRequestParams.Body?): Unit {
        if (value_ == null) {
            // Callers that need to write a null value must go through nullSafe(), which handles
            // null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }
}
