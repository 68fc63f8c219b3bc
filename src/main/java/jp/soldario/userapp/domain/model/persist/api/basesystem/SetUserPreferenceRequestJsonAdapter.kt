/*
 * Reads and writes SetUserPreferenceRequest as a one-key JSON object whose SetUserPreference value
 * is handed to the Body adapter. The Kotlin property is named body while the JSON key is
 * SetUserPreference, so the error calls pass both names.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SetUserPreferenceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserPreferenceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SetUserPreference")

    private val bodyAdapter: JsonAdapter<SetUserPreferenceRequest.Body> =
            moshi.adapter(SetUserPreferenceRequest.Body::class.java, emptySet(), "body")

    /**
     * Unknown keys are skipped. A JSON null under SetUserPreference fails immediately, and an
     * object lacking that key, such as {}, fails with missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): SetUserPreferenceRequest {
        var body: SetUserPreferenceRequest.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull("body",
                        "SetUserPreference", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetUserPreferenceRequest(
                body = body ?: throw missingProperty("body", "SetUserPreference", reader)
        )
    }

    /**
     * The output always has exactly one key, even if the JSON that was read had extra keys.
     */
    override fun toJson(writer: JsonWriter, value_: SetUserPreferenceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SetUserPreference")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetUserPreferenceRequest)"
}
