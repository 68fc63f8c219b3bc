/*
 * Converts a JSON object with the keys name and search_range into a LegalServiceArea and back.
 * fromJson streams the object key by key and collects each known value into a local nullable. It
 * builds the result only after endObject, so both keys are required and neither may be null.
 * toJson writes the two keys in a fixed order through the same two delegate adapters, which Moshi
 * supplies once at construction.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppConfigResponse_FeatureSettings_LegalServiceAreaJsonAdapter(
    moshi: Moshi,
):
  JsonAdapter<AppConfigResponse.FeatureSettings.LegalServiceArea>() {
  private
  val options: JsonReader.Options =
      JsonReader.Options.of("name", "search_range")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(),
      "name")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      setOf(), "searchRange")


  override
  fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureSettings.LegalServiceArea")
          .append(')') }

  override fun fromJson(reader: JsonReader): AppConfigResponse.FeatureSettings.LegalServiceArea {
    var name: String? = null
    var searchRange: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there. For -1,
      // both the name and its value are skipped, so extra server fields are ignored. A repeated
      // key overwrites its earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("name", "name", reader)
        1 -> searchRange = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("searchRange", "search_range", reader)
      }
    }
    reader.endObject()
    // For example, {"name":"A"} reaches this point with searchRange still null, so missingProperty
    // fails and names both searchRange and search_range.
    return AppConfigResponse.FeatureSettings.LegalServiceArea(
        name = name ?: throw missingProperty("name", "name", reader),
        searchRange = searchRange ?: throw missingProperty("searchRange", "search_range", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.FeatureSettings.LegalServiceArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("search_range")
    intAdapter.toJson(writer, value_.searchRange)
    writer.endObject()
  }
}
