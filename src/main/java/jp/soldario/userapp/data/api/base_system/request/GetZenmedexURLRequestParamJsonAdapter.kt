package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

/**
 * Converts the wrapper whose only key "GetZenmedexURL" holds the body.
 */
class GetZenmedexURLRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetZenmedexURLRequestParam>() {
    /**
     * The only recognised key is "GetZenmedexURL"; any other key is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetZenmedexURL")

    private val bodyAdapter: JsonAdapter<GetZenmedexURLRequestParam.Body> = moshi.adapter(
        GetZenmedexURLRequestParam.Body::class
            .java, emptySet(), "body"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("GetZenmedexURLRequestParam")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetZenmedexURLRequestParam {
        var body: GetZenmedexURLRequestParam.Body? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = bodyAdapter.fromJson(reader)
                    if (body == null) {
                        // The message names the property body and the JSON key "GetZenmedexURL", so
                        // a failure can be traced from either side.
                        throw Util.unexpectedNull("body", "GetZenmedexURL", reader)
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
        // An object with no "GetZenmedexURL" key fails here, after endObject has consumed it.
        return GetZenmedexURLRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetZenmedexURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetZenmedexURLRequestParam?): Unit {
        if (value_ == null) {
            // Null is refused instead of written as JSON null; wrap with nullSafe() where null is
            // allowed.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetZenmedexURL")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
