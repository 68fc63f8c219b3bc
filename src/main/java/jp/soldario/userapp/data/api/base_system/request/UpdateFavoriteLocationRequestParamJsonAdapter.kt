/*
 * Reads and writes UpdateFavoriteLocationRequestParam as a one-key JSON object,
 * {"UpdateFavoriteLocation": {...}}, whose value goes to the UpdateFavoriteLocationParam adapter
 * the Moshi instance resolves. The Kotlin property is named body but the JSON key differs, so each
 * error passes both names.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class UpdateFavoriteLocationRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateFavoriteLocationRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "UpdateFavoriteLocation"
    )
    /**
     * "body" is the property name; the JSON key appears only in options and in toJson.
     */
    private val bodyAdapter: JsonAdapter<UpdateFavoriteLocationParam> =
        moshi.adapter(UpdateFavoriteLocationParam::class.java, setOf(), "body")

    override fun fromJson(reader: JsonReader): UpdateFavoriteLocationRequestParam {
        var body: UpdateFavoriteLocationParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null value throws at once, and if the key appears twice the last
                    // value wins.
                    body = bodyAdapter.fromJson(reader) ?: throw com.squareup.moshi.`internal`.Util.unexpectedNull("body",
                        "UpdateFavoriteLocation", reader)
                }
                -1 -> {
                    // An unknown name is not consumed by selectName, so it and its value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An empty object, or one holding only unknown keys, reaches this point with body still
        // null and throws missingProperty.
        return UpdateFavoriteLocationRequestParam(
            body = body ?: throw com.squareup.moshi.`internal`.Util.missingProperty("body",
                "UpdateFavoriteLocation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFavoriteLocationRequestParam?) {
        // A null top-level value is rejected, so callers must wrap this adapter with nullSafe() to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UpdateFavoriteLocation")
        bodyAdapter.toJson(writer, value.body)

        writer.endObject()
    }

    /**
     * 56 = 21 + 34 + 1 characters of the label.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UpdateFavoriteLocationRequestParam").append(')')
    }
}
