/*
 * Converts PushMessageResponse to and from JSON, reading only the pushType key and skipping any
 * other key together with its value. fromJson keeps the value in a local until the object ends,
 * then requires it; toJson writes that one key.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushType")

    private val pushTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pushType")

    override fun fromJson(reader: JsonReader): PushMessageResponse {
        var pushType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately; an absent key surfaces as missingProperty when
                // the object is built.
                0 -> pushType = pushTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushType",
                    "pushType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushMessageResponse(
            pushType = pushType ?: throw Util.missingProperty("pushType", "pushType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushType")
        pushTypeAdapter.toJson(writer, value_.pushType)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact output length: 21 prefix characters, 19 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PushMessageResponse").append(')') }
}
