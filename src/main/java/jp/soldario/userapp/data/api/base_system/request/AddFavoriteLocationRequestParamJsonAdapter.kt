/*
 * Maps AddFavoriteLocationRequestParam to and from a JSON object whose one key,
 * AddFavoriteLocation, wraps the body. fromJson scans names into a local and checks that the body
 * was present only after the object closes, then builds the param. toJson writes that single key
 * and hands the value to the body adapter obtained from Moshi.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class AddFavoriteLocationRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddFavoriteLocationRequestParam>() {
    /**
     * selectName returns 0 for this key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AddFavoriteLocation")

    private val bodyAdapter: JsonAdapter<AddFavoriteLocationParam> =
        moshi.adapter(AddFavoriteLocationParam::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): AddFavoriteLocationRequestParam {
        var body: AddFavoriteLocationParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key keeps the last body, and an explicit JSON null throws rather
                    // than being stored.
                    body = this.bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "AddFavoriteLocation", reader)
                    continue
                }
                -1 -> {}
                else -> {
                    continue
                }
            }
            // unknown name: skip it and its value
            reader.skipName()
            reader.skipValue()
            continue
        }
        reader.endObject()

        // An absent key throws missingProperty here, after endObject, by which point unknown keys
        // have already been skipped.
        return AddFavoriteLocationRequestParam(
            body = body ?: throw Util.missingProperty("body", "AddFavoriteLocation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddFavoriteLocationRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AddFavoriteLocation")
        this.bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the closing
        // parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("AddFavoriteLocationRequestParam").append(')')
        }
    }
}
