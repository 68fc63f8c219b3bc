/*
 * Converts SetUserPreferenceRequest.Body to and from a JSON object with the keys appKey, key and
 * value. appKey goes through Moshi's adapter for AppKey, key through a non-null string adapter and
 * value through a nullable one. As a result, only value may be null or absent.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SetUserPreferenceRequest_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserPreferenceRequest.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "key", "value")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
            "appKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * This uses the same String type as stringAdapter but is typed nullable, so a null result is
     * kept instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    /**
     * appKey and key must both be present and non-null. For example, {"appKey":{...},"key":"k"}
     * yields a Body with value = null.
     */
    override fun fromJson(reader: JsonReader): SetUserPreferenceRequest.Body {
        var appKey: AppKey? = null
        var key: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
                        "appKey", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                        reader)
                // There is no null check here: both {"value":null} and a missing value key yield
                // value = null.
                2 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetUserPreferenceRequest.Body(
                appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
                key = key ?: throw missingProperty("key", "key", reader),
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetUserPreferenceRequest.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        // When value is null, Moshi's JsonWriter drops this key unless serializeNulls is enabled.
        // fromJson reads either form back as null.
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetUserPreferenceRequest.Body)"
}
