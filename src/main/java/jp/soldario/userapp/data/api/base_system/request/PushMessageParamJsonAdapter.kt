/*
 * Reads and writes PushMessageParam as a JSON object with one required key, "appKey", whose value
 * goes through Moshi's adapter for AppKey. Other keys are skipped on read, and a null or missing
 * appKey stops parsing with an exception.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class PushMessageParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushMessageParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
            "appKey")

    override fun fromJson(reader: JsonReader): PushMessageParam {
        var _reader = reader
        var appKey: AppKey? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit "appKey": null fails here through unexpectedNull, and if the key is
                // repeated, the last value wins.
                0 -> appKey = appKeyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // This is reached only after the whole object has been read, so an empty object {} fails
        // here with missingProperty.
        return PushMessageParam(
                appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", _reader)
        )
    }

    /**
     * Only non-null values are accepted: a null value throws NullPointerException, so callers that
     * may hold null need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PushMessageParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PushMessageParam").append(')')
    }
}
