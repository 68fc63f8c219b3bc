/*
 * Reads and writes GetAreaInfoRequestParam as a one-key JSON object whose value under GetAreaInfo
 * is handed whole to the Body adapter obtained from Moshi. Other keys are skipped on reading, and
 * the wrapper is built only after endObject, once the body has been seen.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetAreaInfoRequestParamJsonAdapter(moshi: Moshi) :JsonAdapter<GetAreaInfoRequestParam>()
{
    val options: JsonReader.Options = JsonReader.Options.of(
        "GetAreaInfo")

    /**
     * Resolved from moshi, so the Body encoding is whatever adapter Moshi provides for that class;
     * the third argument is the property name used in error messages.
     */
    val bodyAdapter: JsonAdapter<GetAreaInfoRequestParam.Body>
            = moshi.adapter(GetAreaInfoRequestParam.Body::class.java, emptySet(), "body")

    override fun toString(): String {
        val sb = StringBuilder(45).append("GeneratedJsonAdapter(")
            .append("GetAreaInfoRequestParam")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GetAreaInfoRequestParam {
        reader.beginObject()
        var body: GetAreaInfoRequestParam.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = bodyAdapter.fromJson(reader)
                    if (body == null) {
                        // The first argument names the Kotlin property and the second the JSON
                        // key, so the error cites both body and GetAreaInfo.
                        throw Util.unexpectedNull("body", "GetAreaInfo", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Body is still null here only when GetAreaInfo never appeared, e.g. for {} or
        // {"other":1}.
        return GetAreaInfoRequestParam(
            body
                ?: throw Util.missingProperty(
                    "body",
                    "GetAreaInfo",
                    reader
                )
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GetAreaInfoRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetAreaInfo")
        bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
