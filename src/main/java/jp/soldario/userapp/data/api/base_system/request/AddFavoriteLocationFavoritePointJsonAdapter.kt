/*
 * Reads and writes AddFavoriteLocationFavoritePoint as a JSON object whose single key, location,
 * carries a lat/lon object parsed by the adapter Moshi supplies for AddFavoriteLocationLocation.
 * fromJson loops over the keys, skipping unknown ones, and builds the point only after endObject.
 * toJson emits {"location": ...}.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddFavoriteLocationFavoritePointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFavoriteLocationFavoritePoint>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<AddFavoriteLocationLocation> =
      moshi.adapter(AddFavoriteLocationLocation::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): AddFavoriteLocationFavoritePoint {
    var location: AddFavoriteLocationLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is location. -1 means a key not in options, and both its name and its value are
      // skipped so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          location = locationAdapter.fromJson(reader)
                  ?: throw unexpectedNull("location", "location",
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
    return AddFavoriteLocationFavoritePoint(
        location = location ?: throw missingProperty("location", "location", reader)
    )
  }

  /**
   * A null value throws here instead of writing JSON null. Callers that need null output wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AddFavoriteLocationFavoritePoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"AddFavoriteLocationFavoritePoint"})"
}
