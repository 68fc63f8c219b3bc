/*
 * Maps GetFavoriteLocationRequestParam to a JSON object that wraps its body under the key
 * "GetFavoriteLocation", giving the shape {"GetFavoriteLocation": {...}}. The inner object goes to
 * whatever adapter Moshi resolves for GetFavoriteLocationParam, so this class handles only the
 * outer envelope. Unknown outer keys are skipped, and a repeated key keeps its last value.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetFavoriteLocationRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetFavoriteLocationRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetFavoriteLocation")

    private val bodyAdapter: JsonAdapter<GetFavoriteLocationParam> =
            moshi.adapter<GetFavoriteLocationParam>(GetFavoriteLocationParam::class.java, emptySet(),
            "body")

    override fun fromJson(reader: JsonReader): GetFavoriteLocationRequestParam {
        var body: GetFavoriteLocationParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = bodyAdapter.fromJson(reader) ?: throw
                            // Errors name both the Kotlin property (body) and the JSON key
                            // (GetFavoriteLocation), since the two differ.
                            Util.unexpectedNull("body", "GetFavoriteLocation", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetFavoriteLocationRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetFavoriteLocation", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetFavoriteLocationRequestParam?) {
        // Null input fails at once; callers who want null written as JSON must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetFavoriteLocation")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * The capacity of 53 is 21 for the prefix, 31 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetFavoriteLocationRequestParam")
            .append(')')
    }
}
