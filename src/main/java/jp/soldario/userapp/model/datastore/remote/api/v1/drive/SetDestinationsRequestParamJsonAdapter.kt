/*
 * Converts the outer SetDestinations request wrapper to and from JSON, handing the inner object to
 * the Moshi adapter resolved for SetDestinationsParam. fromJson reads the single known key, skips
 * every other key, and builds a fresh wrapper. toJson always writes the "SetDestinations" key,
 * even when its value is null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetDestinationsRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SetDestinations")

  private val nullableSetDestinationsParamAdapter: JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam?>
      =
      moshi.adapter(SetDestinationsRequestParam.SetDestinationsParam::class.java, emptySet(),
      "SetDestinations")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam").append(')') }

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam {
    var SetDestinations: SetDestinationsRequestParam.SetDestinationsParam? = null
    // Separates a key that is present but null from a missing key: an explicit null is assigned,
    // and a missing key leaves the property untouched.
    var SetDestinations_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              // A nullable adapter is used, so JSON null is accepted here rather than rejected.
              val SetDestinations__ = nullableSetDestinationsParamAdapter.fromJson(reader)
              SetDestinations_set = true
          SetDestinations = SetDestinations__
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetDestinationsRequestParam().apply {
      if (SetDestinations_set) {
        this.SetDestinations = SetDestinations
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetDestinationsRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SetDestinations")
    // A null field is written through the nullable adapter as "SetDestinations": null, not left
    // out.
    nullableSetDestinationsParamAdapter.toJson(writer, value_.SetDestinations)
    writer.endObject()
  }
}
