/*
 * Converts between a JSON object with a single required updated_at string and
 * ConfigLegalServiceAreaResponse. Other keys are skipped when reading. A null value or a missing
 * key fails the parse, and toJson writes only updated_at back.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ConfigLegalServiceAreaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigLegalServiceAreaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated_at")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "updatedAt")

    override fun fromJson(reader: JsonReader): ConfigLegalServiceAreaResponse {
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A present null fails here with unexpectedNull, which names both updatedAt and
            // updated_at in the message.
            0 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                "updated_at", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName leaves an unknown name unread, so skipName must come before skipValue.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return ConfigLegalServiceAreaResponse(
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigLegalServiceAreaResponse?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
          append("GeneratedJsonAdapter(").append("ConfigLegalServiceAreaResponse").append(')')
        }
}
