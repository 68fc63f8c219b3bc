/*
 * Converts VtsSpotListResponse to and from a JSON object that holds a single vts_spot_list array,
 * passing the elements to the adapter Moshi provides for List<VtsSpotResponse>. fromJson skips
 * unknown keys and requires the array to be present and non-null, and toJson writes it back under
 * the same key.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class VtsSpotListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VtsSpotListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vts_spot_list")

  private val vtsSpotListAdapter: JsonAdapter<List<VtsSpotResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VtsSpotResponse::class.java),
      emptySet(), "vtsSpotList")

  /**
   * An empty array is accepted and gives an empty list, while a JSON null or a missing key throws,
   * so callers never get a null list.
   */
  override fun fromJson(reader: JsonReader): VtsSpotListResponse {
    var vtsSpotList: List<VtsSpotResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vtsSpotList = vtsSpotListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vtsSpotList", "vts_spot_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VtsSpotListResponse(
        vtsSpotList = vtsSpotList ?: throw Util.missingProperty("vtsSpotList", "vts_spot_list", reader)
    )
  }

  /**
   * A null value throws unless this adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: VtsSpotListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vts_spot_list")
    vtsSpotListAdapter.toJson(writer, value.vtsSpotList)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("VtsSpotListResponse").append(')')
  }
}
