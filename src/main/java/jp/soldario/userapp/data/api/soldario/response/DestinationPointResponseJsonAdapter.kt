/*
 * Reads and writes DestinationPointResponse as a JSON object for Moshi. fromJson gathers the four
 * keys into nullable locals through double, int and string adapters obtained from the supplied
 * Moshi, and skips unknown keys. It only builds the object once every required field has been
 * seen. toJson writes the same four keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationPointResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DestinationPointResponse>() {
  /**
   * Index order here matches the when branches: lat 0, lon 1, area_section_id 2, address 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
      "area_section_id", "address")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "areaSectionId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "address")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DestinationPointResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DestinationPointResponse {
    var lat: Double? = null
    var lon: Double? = null
    var areaSectionId: Int? = null
    var address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys need both name and value skipped so the reader stays positioned at the next
      // key; a repeated known key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
            reader)
        2 -> areaSectionId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("areaSectionId", "area_section_id", reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field left null raises a missing-property error; for example, a body with only
    // lat and lon fails on areaSectionId.
    return DestinationPointResponse(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        areaSectionId = areaSectionId ?: throw Util.missingProperty("areaSectionId",
            "area_section_id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  /**
   * Writes every field unconditionally, since none of them is nullable.
   */
  override fun toJson(writer: JsonWriter, value_: DestinationPointResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("area_section_id")
    intAdapter.toJson(writer, value_.areaSectionId)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
