/*
 * Reads and writes GetMessageListRequestParam as a one-member envelope {"GetMessageList": {...}}.
 * The nested value is passed to the adapter Moshi resolves for GetMessageListRequestParam.Body.
 * That nested adapter is looked up once at construction and reused for every call. fromJson
 * requires the envelope key to be present with a non-null value.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetMessageListRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMessageListRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetMessageList")

    private val bodyAdapter: JsonAdapter<GetMessageListRequestParam.Body> =
            moshi.adapter<GetMessageListRequestParam.Body>(GetMessageListRequestParam.Body::class.java,
            emptySet(), "body")

    override fun fromJson(reader: JsonReader): GetMessageListRequestParam {
        var body: GetMessageListRequestParam.Body? = null

        reader.beginObject()
        // The loop consumes every member, so unknown keys that come after the envelope key do not
        // leave the reader mid-object before endObject.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = bodyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("body", "GetMessageList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with body still null means the key never appeared, which missingProperty
        // reports as an error.
        return GetMessageListRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetMessageList", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetMessageListRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetMessageList")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * 48 = 21 for the prefix + 26 for the name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetMessageListRequestParam")
            .append(')')
    }
}
