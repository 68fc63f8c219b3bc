/*
 * Parses and writes Location as a JSON object of the form {"lat": ..., "lon": ...}, using a single
 * Moshi double adapter for both coordinates. Both members must be present and non-null, unknown
 * members are skipped, and output always puts lat before lon.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  /**
   * One adapter serves both fields because they share the primitive double type, and the
   * "latitude" label passed to moshi.adapter does not limit it to that field.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): Location {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Kotlin property names and the JSON names differ here, so errors cite both, e.g.
        // latitude and lat.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "lat",
            reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "lon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Latitude is checked first, so JSON like {"lon": 139.7} fails on latitude.
    return Location(
        latitude = latitude ?: throw Util.missingProperty("latitude", "lat", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "lon", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  /**
   * 30 = 21 prefix characters + 8 for "Location" + 1 parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')')
  }
}
