/*
 * Maps AddFavoriteLocationLocation to and from a JSON object with lat and lon number fields, using
 * one Double adapter for both. fromJson stores each coordinate in a nullable local as keys arrive,
 * in any order. It requires both once the object ends. toJson always writes lat before lon.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddFavoriteLocationLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFavoriteLocationLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat",
      "lon")

  /**
   * One adapter serves both coordinates because they share the Double type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  override fun fromJson(reader: JsonReader): AddFavoriteLocationLocation {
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"lat": 35.6}, lon stays null, so construction throws missingProperty for lon.
    // When both are absent, lat is checked first and named in the error.
    return AddFavoriteLocationLocation(
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFavoriteLocationLocation?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(${"AddFavoriteLocationLocation"})"
}
