/*
 * Converts a location object with numeric "lat" and "lon" fields to and from JSON through Moshi,
 * sharing one primitive double adapter for both keys. fromJson collects each matched key into a
 * local, rejects an explicit JSON null, skips unknown keys, then copies only the keys it found
 * onto a newly constructed Location. toJson writes both keys in a fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarInfoResponse_Car_CarParam_Point_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarInfoResponse.Car.CarParam.Point.Location>() {
  /**
   * The order here sets the indices that selectName returns, so "lat" is 0 and "lon" is 1 in the
   * when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("GetCarInfoResponse.Car.CarParam.Point.Location")
      append(')') }

  override fun fromJson(reader: JsonReader): GetCarInfoResponse.Car.CarParam.Point.Location {
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarInfoResponse.Car.CarParam.Point.Location().apply {
      // A key missing from the JSON leaves whatever value the Location constructor gave.
      this.lat = lat ?: this.lat
      this.lon = lon ?: this.lon
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse.Car.CarParam.Point.Location?) {
    // Only a null top-level value reaches here; wrapping the adapter with nullSafe() writes JSON
    // null instead of throwing.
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
}
