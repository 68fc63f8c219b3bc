/*
 * Reads and writes GetRouteStatusRequestParams as a JSON object with one key, "GetRouteStatus",
 * whose value goes through the Body adapter obtained from Moshi. The Kotlin property is named
 * body, so error messages cite both names.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetRouteStatusRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRouteStatusRequestParams>() {
    
            
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GetRouteStatus"
    )
    
    private val bodyAdapter: JsonAdapter<GetRouteStatusRequestParams.Body> =
            moshi.adapter<GetRouteStatusRequestParams.Body>(GetRouteStatusRequestParams.Body::class.java,
            emptySet(), "body")
    
    
    override fun fromJson(reader: JsonReader): GetRouteStatusRequestParams {
        reader.beginObject()
        var body: GetRouteStatusRequestParams.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null under "GetRouteStatus" fails at once. Other keys are
                    // skipped, and a repeated key keeps the last Body read.
                    body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "GetRouteStatus", reader)
                }
            }
        }
        reader.endObject()
        // Reaching here with body still null means the key never appeared, and this throws instead
        // of building a request with no body.
        return GetRouteStatusRequestParams(
            body = body ?: throw Util.missingProperty("body", "GetRouteStatus", reader)
        )
    }
    
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: GetRouteStatusRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetRouteStatus")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
    
    /**
     * 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetRouteStatusRequestParams").append(')')
    }
}
