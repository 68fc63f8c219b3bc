/*
 * Converts GetEmptyCarsRequestParam to and from a JSON object whose one key, "GetEmptyCars", wraps
 * the body. The nested object is passed to the Body adapter that Moshi supplies. Reading skips
 * unknown keys, rejects a null body and fails when the key is absent. Writing emits only that key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetEmptyCarsRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetEmptyCarsRequestParam>() {
    /**
     * Index 0 is "GetEmptyCars". The Kotlin property is named body, so the error messages below
     * give both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetEmptyCars")

    private val bodyAdapter: JsonAdapter<GetEmptyCarsRequestParam.Body> = moshi.adapter(
        GetEmptyCarsRequestParam.Body::class
            .java, emptySet(), "body"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("GetEmptyCarsRequestParam")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetEmptyCarsRequestParam {
        var body: GetEmptyCarsRequestParam.Body? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "GetEmptyCars" key replaces the body read earlier.
                    body = bodyAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "GetEmptyCars", reader)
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
        // Given {"other":1}, "other" is skipped, body stays null, and this throws after the object
        // has been consumed.
        return GetEmptyCarsRequestParam(
            body = body ?: throw Util.missingProperty("body", "GetEmptyCars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEmptyCarsRequestParam?): Unit {
        if (value_ == null) {
            // A null wrapper is refused here, so the output is always an object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetEmptyCars")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
