/*
 * Maps the id, ja and en keys to AppConfigResponse.StringResources and back, with one nullable
 * String adapter shared by all three. No key is required, so an empty object yields all nulls, and
 * unknown keys are skipped.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigResponse_StringResourcesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigResponse.StringResources>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ja", "en")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): AppConfigResponse.StringResources {
        var id: String? = null
        var ja: String? = null
        var en: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null or a missing key both leave the field null; a repeated key keeps its
            // last value.
            0 -> id = stringAdapter.fromJson(reader)
            1 -> ja = stringAdapter.fromJson(reader)
            2 -> en = stringAdapter.fromJson(reader)
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return AppConfigResponse.StringResources(
            id = id,
            ja = ja,
            en = en,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigResponse.StringResources?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // With Moshi's default of not serializing nulls, a null field drops its key from the
        // output instead of writing null.
        stringAdapter.toJson(writer, value_.id)
        writer.name("ja")
        stringAdapter.toJson(writer, value_.ja)
        writer.name("en")
        stringAdapter.toJson(writer, value_.en)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
          append("GeneratedJsonAdapter(").append("AppConfigResponse.StringResources").append(')')
        }
}
