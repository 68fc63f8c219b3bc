/*
 * Converts GetZenmedexURLResponse to and from a JSON object with three string keys. All three
 * values share one String adapter, so each key is read and written the same way. Only the branch
 * chosen by selectName decides which local receives the value. After the loop every field must
 * have been set to a non-null string, or decoding fails.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes GetZenmedexURLResponse by hand; the key order in options must match the when
 * branches in fromJson.
 */
class GetZenmedexURLResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetZenmedexURLResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "merchantId", "token")

    /**
     * One adapter serves url, merchantId and token alike; "url" is just the name passed when it is
     * created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetZenmedexURLResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetZenmedexURLResponse = reader.run {
        beginObject()
        var url1: String? = null
        var merchantId1: String? = null
        var token1: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // Example: {"token":"a","url":"b","merchantId":"c"} sets token1 first, then
                    // url1, then merchantId1, so the order in the input does not matter.
                    url1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    merchantId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                }
                2 -> {
                    token1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded whole, so extra fields in the
                    // response never cause an error.
                    reader.skipValue()
                }
            }
        }

        endObject()

        // Fields are checked in the order url, merchantId, token, so when several keys are absent
        // the error names the first of these. Empty strings pass.
        var result = GetZenmedexURLResponse(
            url = url1 ?: throw Util.missingProperty("url", "url", reader),
            merchantId = merchantId1 ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            token = token1 ?: throw Util.missingProperty("token", "token", reader)
        )

        result
    }

    override fun toJson(writer: JsonWriter, value_: GetZenmedexURLResponse?) {
        // Null values are not written; callers must use the nullSafe wrapper, as the other
        // adapters here require.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keys follow the order of the constructor properties, whatever order they were
        // parsed in.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
