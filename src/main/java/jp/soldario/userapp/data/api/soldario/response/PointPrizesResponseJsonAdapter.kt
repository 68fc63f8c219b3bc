/*
 * Converts PointPrizesResponse to and from a JSON object with a single prize_list key. fromJson
 * reads the object, passes the array to a list adapter that Moshi builds for
 * PointPrizeDetailResponse elements, and skips any other key. The list must be present and
 * non-null. toJson writes the same key back through that list adapter.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointPrizesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointPrizesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prize_list")

  /**
   * Each element is converted by whatever adapter Moshi resolves for PointPrizeDetailResponse, so
   * the rules for elements live there, not here.
   */
  private val prizeListAdapter: JsonAdapter<List<PointPrizeDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PointPrizeDetailResponse::class.java), emptySet(), "prizeList")

  public override fun fromJson(reader: JsonReader): PointPrizesResponse {
    var prizeList: List<PointPrizeDetailResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array fails here, while an empty array is accepted and gives an empty list.
        0 -> prizeList = prizeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeList",
            "prize_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without prize_list, such as {}, fails here and does not fall back to an empty
    // list.
    return PointPrizesResponse(
        prizeList = prizeList ?: throw Util.missingProperty("prizeList", "prize_list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointPrizesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prize_list")
    prizeListAdapter.toJson(writer, value_.prizeList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PointPrizesResponse").append(')') }
}
