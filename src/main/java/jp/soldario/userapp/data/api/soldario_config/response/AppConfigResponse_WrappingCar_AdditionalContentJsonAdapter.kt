/*
 * Reads and writes AppConfigResponse.WrappingCar.AdditionalContent, whose only key movie_url is
 * optional and nullable. Unknown keys are skipped, and an empty object yields an instance with
 * movieUrl null.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigResponse_WrappingCar_AdditionalContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigResponse.WrappingCar.AdditionalContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("movie_url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "movieUrl")

    override fun fromJson(reader: JsonReader): AppConfigResponse.WrappingCar.AdditionalContent {
        var movieUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null and a missing key end the same way, with movieUrl null; a repeated key
            // keeps its last value.
            0 -> movieUrl = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return AppConfigResponse.WrappingCar.AdditionalContent(
            movieUrl = movieUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigResponse.WrappingCar.AdditionalContent?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movie_url")
        // A null movieUrl is passed to the nullable adapter, and whether the key appears then
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.movieUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(69) {
          append("GeneratedJsonAdapter(").append("AppConfigResponse.WrappingCar.AdditionalContent").append(')')
        }
}
