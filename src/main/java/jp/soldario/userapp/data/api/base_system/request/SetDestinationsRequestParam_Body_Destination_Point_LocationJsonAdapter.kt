/*
 * Converts the innermost location object, with the two Double fields lat and lon, to and from
 * JSON. Both fields go through one Double adapter from Moshi. Reading accepts the keys in either
 * order, skips others, and throws when either field is null or absent. Writing always puts lat
 * before lon. No range is checked, so any finite Double is carried as is.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParam_Body_Destination_Point_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.Body.Destination.Point.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  override fun fromJson(reader: JsonReader):
      SetDestinationsRequestParam.Body.Destination.Point.Location {
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"lon":2.0,"lat":1.0}, lon lands in branch 1 and lat in branch 0, giving lat 1.0 and
      // lon 2.0.
      when (reader.selectName(options)) {
        0 -> {
          lat = doubleAdapter.fromJson(reader)
          lat ?: throw Util.unexpectedNull("lat", "lat", reader)
        }
        1 -> {
          lon = doubleAdapter.fromJson(reader)
          lon ?: throw Util.unexpectedNull("lon", "lon", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetDestinationsRequestParam.Body.Destination.Point.Location(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.Body.Destination.Point.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    // Moshi's writer throws on NaN or infinite doubles unless lenient, so such a location fails to
    // serialize.
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.Body.Destination.Point.Location")
      .append(')') }
}
