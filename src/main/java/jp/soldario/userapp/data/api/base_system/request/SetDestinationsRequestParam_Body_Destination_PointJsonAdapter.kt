/*
 * Converts a destination point, an object with the single key "location", and passes the value to
 * the Location adapter obtained from Moshi. Reading skips any other key and throws if location is
 * null or absent, so {"location":null} and {} both fail. Writing always emits exactly that one
 * key. The Destination adapter asks Moshi for this adapter, and this one hands the inner object on
 * to the Location adapter for lat and lon.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParam_Body_Destination_PointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.Body.Destination.Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter:
      JsonAdapter<SetDestinationsRequestParam.Body.Destination.Point.Location> =
      moshi.adapter(SetDestinationsRequestParam.Body.Destination.Point.Location::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam.Body.Destination.Point {
    var location:
        SetDestinationsRequestParam.Body.Destination.Point.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If location appears twice, the second value replaces the first.
          location = locationAdapter.fromJson(reader)
          location ?: throw Util.unexpectedNull("location", "location",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetDestinationsRequestParam.Body.Destination.Point(
        location = location ?: throw Util.missingProperty("location",
            "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.Body.Destination.Point?) {
    // Moshi's nullSafe() wrapper handles null before this method is reached, so only an unwrapped
    // adapter gets here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.Body.Destination.Point")
      .append(')') }
}
