/*
 * Reads and writes DeparturePointResponse as a JSON object for Moshi. fromJson collects each known
 * key into a nullable local, then checks the required ones after the object closes. It uses
 * double, int, string and nullable-string adapters fetched once from the supplied Moshi. toJson
 * writes all five keys in a fixed order, including pickup_location even when it is null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeparturePointResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeparturePointResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order: lat is 0 and pickup_location is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
      "area_section_id", "address", "pickup_location")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "areaSectionId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pickupLocation")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeparturePointResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DeparturePointResponse {
    var lat: Double? = null
    var lon: Double? = null
    var areaSectionId: Int? = null
    var address: String? = null
    var pickupLocation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, with an error naming both the
        // Kotlin property and the JSON key.
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
            reader)
        2 -> areaSectionId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("areaSectionId", "area_section_id", reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        // pickup_location accepts null, so an explicit null value and an absent key both leave it
        // null.
        4 -> pickupLocation = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were never present, and each raises a missing-property
    // error. They are checked in argument order, so a body lacking both lat and address reports
    // lat.
    return DeparturePointResponse(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        areaSectionId = areaSectionId ?: throw Util.missingProperty("areaSectionId",
            "area_section_id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        pickupLocation = pickupLocation
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeparturePointResponse?) {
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
    writer.name("pickup_location")
    nullableStringAdapter.toJson(writer, value_.pickupLocation)
    writer.endObject()
  }
}
