/*
 * Converts a Location to and from a JSON object that holds "lat" and "lon" as numbers. Both keys
 * share one primitive Double adapter. Reading collects each key into a nullable local, and a new
 * Location then takes any value that was present. Writing always emits both keys in lat, lon
 * order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.unexpectedNull

class SetDestinationsRequestParam_SetDestinationsParam_Destination_Point_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location>() {
  /**
   * selectName returns 0 for "lat", 1 for "lon" and -1 for anything else, so this order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location {
    var lat: Double? = null
    var lon: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        }
        1 -> {
          lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "alt" is consumed together with its whole value, even a nested
          // object or array, so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location().apply {
      // For {"lon": 139.7} alone, lat stays null and keeps the constructor default, while lon
      // becomes 139.7.
      this.lat = lat ?: this.lat
      this.lon = lon ?: this.lon
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(")
      append("SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location")
      append(')')
    }
}
