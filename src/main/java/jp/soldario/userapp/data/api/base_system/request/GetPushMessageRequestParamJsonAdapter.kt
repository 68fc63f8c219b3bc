/*
 * Wraps the body of GetPushMessageRequestParam in a JSON object under the key "GetPushMessage" and
 * unwraps it on read. The inner PushMessageParam goes to the adapter Moshi resolves for that
 * class. Decoding walks the outer object once, skips unknown keys, and fails if the key is missing
 * or null. Encoding writes exactly one member.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetPushMessageRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPushMessageRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetPushMessage")

    private val bodyAdapter: JsonAdapter<PushMessageParam> =
            moshi.adapter<PushMessageParam>(PushMessageParam::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): GetPushMessageRequestParam {
        var body: PushMessageParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key repeats, each occurrence is decoded and the last one is kept.
                    body = bodyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("body", "GetPushMessage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPushMessageRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetPushMessage", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetPushMessageRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name must be written after beginObject and before the body, because inside an object
        // JsonWriter needs a pending name to attach the value to.
        writer.beginObject()
        writer.name("GetPushMessage")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetPushMessageRequestParam")
            .append(')')
    }
}
