/*
 * Converts a GetTextHistoryRequestParam to and from JSON shaped as {"GetTextHistory": {...}},
 * where the single outer key holds the body. Both reading and writing hand the inner object to the
 * Body adapter obtained from Moshi, so the field rules live there. This class only checks that the
 * wrapper key is present and not null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetTextHistoryRequestParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTextHistoryRequestParam>() {
    /**
     * Index 0 from selectName stands for the wire key "GetTextHistory", not for the Kotlin
     * property name body.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetTextHistory")

    private val bodyAdapter: JsonAdapter<GetTextHistoryRequestParam.Body> =
        moshi.adapter<GetTextHistoryRequestParam.Body>(
            GetTextHistoryRequestParam.Body::class.java,
            setOf(),
            "body",
        )

    override fun fromJson(reader: JsonReader): GetTextHistoryRequestParam {
        var body: GetTextHistoryRequestParam.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than being stored, and a repeated key
                // overwrites the earlier body.
                0 ->
                    body =
                        bodyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "GetTextHistory", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was absent, body is still null here, and missingProperty is thrown only after
        // the whole object has been consumed.
        return GetTextHistoryRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetTextHistory", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetTextHistoryRequestParam?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetTextHistory")
        bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("GetTextHistoryRequestParam")
            append(')')
        }
}
