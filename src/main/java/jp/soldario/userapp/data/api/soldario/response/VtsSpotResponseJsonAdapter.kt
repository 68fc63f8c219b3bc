/*
 * Converts one VtsSpotResponse to and from a JSON object with the keys vts_id, lat, lon and
 * transit_minutes, all required. fromJson reads the keys in any order, dispatching on the index
 * that selectName finds in options and skipping keys it does not know. toJson writes the four keys
 * in a fixed order, using field adapters fetched from Moshi once at construction.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.VtsId

class VtsSpotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VtsSpotResponse>() {
  /**
   * The order of keys here must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vts_id", "lat", "lon",
      "transit_minutes")

  private val vtsIdAdapter: JsonAdapter<VtsId> = moshi.adapter(VtsId::class.java, emptySet(),
      "vtsId")

  /**
   * Shared by lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val transitMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "transitMinutes")

  /**
   * Each field starts as null so that a key never seen can be detected after the loop; when a key
   * repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): VtsSpotResponse {
    var vtsId: VtsId? = null
    var lat: Double? = null
    var lon: Double? = null
    var transitMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vtsId = vtsIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vtsId", "vts_id", reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        // A null here throws at once, naming both the Kotlin property and the JSON key.
        3 -> transitMinutes = transitMinutesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitMinutes", "transit_minutes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object that lacks only transit_minutes, the first three checks pass and the fourth
    // throws missingProperty.
    return VtsSpotResponse(
        vtsId = vtsId ?: throw Util.missingProperty("vtsId", "vts_id", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        transitMinutes = transitMinutes ?: throw Util.missingProperty("transitMinutes", "transit_minutes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VtsSpotResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vts_id")
    vtsIdAdapter.toJson(writer, value.vtsId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("transit_minutes")
    transitMinutesAdapter.toJson(writer, value.transitMinutes)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("VtsSpotResponse").append(')')
  }
}
