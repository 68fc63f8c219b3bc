/*
 * Converts VtsSpotDetailResponse to and from a JSON object keyed by the snake_case names in the
 * class's annotations. fromJson reads the keys in any order, matching each against options by
 * index and passing its value to the adapter for that field's type, then builds the response once
 * the object has closed. toJson writes all seven keys in a fixed order through the same adapters,
 * which are fetched from Moshi once at construction.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.VtsId

class VtsSpotDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VtsSpotDetailResponse>() {
  /**
   * The position of each key here is the index selectName returns, so the numbered branches in
   * fromJson must follow this order; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vts_id", "lat", "lon", "address",
      "transit_minutes", "route_meters", "route_minutes")

  private val vtsIdAdapter: JsonAdapter<VtsId> = moshi.adapter(VtsId::class.java, emptySet(),
      "vtsId")

  /**
   * A single Double adapter serves both lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val addressAdapter: JsonAdapter<List<VtsSpotDetailAddress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VtsSpotDetailAddress::class.java),
      emptySet(), "address")

  private val transitMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "transitMinutes")

  /**
   * Built on the boxed Integer type so that it can read and write null; it also handles
   * route_minutes.
   */
  private val routeMetersAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "routeMeters")

  /**
   * If a key appears twice, the later value wins. An object with only vts_id, lat, lon, address
   * and transit_minutes still decodes, leaving routeMeters and routeMinutes null.
   */
  override fun fromJson(reader: JsonReader): VtsSpotDetailResponse {
    var vtsId: VtsId? = null
    var lat: Double? = null
    var lon: Double? = null
    var address: List<VtsSpotDetailAddress>? = null
    var transitMinutes: Int? = null
    var routeMeters: Int? = null
    var routeMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once rather than counting as absent;
        // for example, "lat": null throws before any later key is read.
        0 -> vtsId = vtsIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vtsId", "vts_id", reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        3 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        4 -> transitMinutes = transitMinutesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitMinutes", "transit_minutes", reader)
        // A null route value is stored as null without an error.
        5 -> routeMeters = routeMetersAdapter.fromJson(reader)
        6 -> routeMinutes = routeMetersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys never seen in the object are reported here, only after the whole object has
    // been read.
    return VtsSpotDetailResponse(
        vtsId = vtsId ?: throw Util.missingProperty("vtsId", "vts_id", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        transitMinutes = transitMinutes ?: throw Util.missingProperty("transitMinutes", "transit_minutes", reader),
        routeMeters = routeMeters,
        routeMinutes = routeMinutes
    )
  }

  /**
   * Writing a null response needs a nullSafe wrapper; otherwise this throws before anything is
   * written.
   */
  override fun toJson(writer: JsonWriter, value: VtsSpotDetailResponse?) {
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
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("transit_minutes")
    transitMinutesAdapter.toJson(writer, value.transitMinutes)
    writer.name("route_meters")
    routeMetersAdapter.toJson(writer, value.routeMeters)
    writer.name("route_minutes")
    routeMetersAdapter.toJson(writer, value.routeMinutes)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("VtsSpotDetailResponse").append(')')
  }
}
