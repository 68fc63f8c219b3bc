/*
 * Reads and writes the point object, whose single known key, location, is handed to a Moshi
 * adapter for Location. The result is applied to a fresh Point only after the object has been
 * fully read.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class GetCarInfoResponse_Car_CarParam_PointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoResponse.Car.CarParam.Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<GetCarInfoResponse.Car.CarParam.Point.Location?> =
      moshi.adapter(GetCarInfoResponse.Car.CarParam.Point.Location::class.java, emptySet(),
      "location")

  override fun fromJson(reader: JsonReader): GetCarInfoResponse.Car.CarParam.Point {
    var location: GetCarInfoResponse.Car.CarParam.Point.Location? = null
    // Presence flag: {"location":null} sets it and assigns null, while {} leaves it false so the
    // constructor default stands, which here is also null.
    var locationSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          locationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so hasNext next sees
          // the following key or the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarInfoResponse.Car.CarParam.Point().apply {
      if (locationSet) {
        this.location = location
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse.Car.CarParam.Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    // Always writes the location name and passes the value to the adapter, even when location is
    // null.
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GetCarInfoResponse.Car.CarParam.Point")
          .append(')')
  }
}
