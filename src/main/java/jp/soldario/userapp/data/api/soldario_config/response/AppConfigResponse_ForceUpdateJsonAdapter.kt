/*
 * Maps a ForceUpdate object, which holds a single required android entry, to and from JSON. The
 * nested value is handed to an adapter for AppConfigResponse.Android, which Moshi resolves once at
 * construction. This class itself only frames the object and checks that the entry is present.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppConfigResponse_ForceUpdateJsonAdapter(
    moshi: Moshi,
): JsonAdapter<AppConfigResponse.ForceUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val androidAdapter: JsonAdapter<AppConfigResponse.Android> =
      moshi.adapter<AppConfigResponse.Android>(AppConfigResponse.Android::class.java, setOf(),
      "android")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.ForceUpdate")
          .append(')') }

  override fun fromJson(reader: JsonReader): AppConfigResponse.ForceUpdate {
    var android: AppConfigResponse.Android? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once with unexpectedNull. An absent key is caught only after
        // the whole object has been read, by missingProperty below. Other keys are skipped.
        0 -> android = androidAdapter.fromJson(reader) ?:
            throw unexpectedNull("android", "android", reader)
      }
    }
    reader.endObject()
    return AppConfigResponse.ForceUpdate(
        android = android ?: throw missingProperty("android", "android", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.ForceUpdate?) {
    // Null input is refused, so a caller that must write a nullable ForceUpdate wraps this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value_.android)
    writer.endObject()
  }
}
