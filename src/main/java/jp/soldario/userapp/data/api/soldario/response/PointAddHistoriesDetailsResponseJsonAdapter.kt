/*
 * Converts PointAddHistoriesDetailsResponse to and from a JSON object keyed total_point and
 * history_detail_list. fromJson reads names in any order, matches them by index against the
 * options table, passes each value to its field adapter and skips the rest. Each list element goes
 * through the PointAddHistoriesDetail adapter the Moshi instance supplies, which in turn parses
 * the nested point_list. Both keys must be present. toJson writes total_point first and then the
 * list.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PointAddHistoriesDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointAddHistoriesDetailsResponse>() {
  /**
   * Index 0 is total_point and index 1 is history_detail_list, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_point",
      "history_detail_list")

  private val totalPointAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalPoint")

  /**
   * The parameterized type carries the element class so the list adapter can look up the right
   * element adapter.
   */
  private val historyDetailListAdapter: JsonAdapter<List<PointAddHistoriesDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointAddHistoriesDetail::class.java),
      emptySet(), "historyDetailList")

  public override fun fromJson(reader: JsonReader): PointAddHistoriesDetailsResponse {
    // Boxed nullable locals record whether each key has appeared; a repeated key overwrites the
    // earlier value.
    var totalPoint: Int? = null
    var historyDetailList: List<PointAddHistoriesDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalPoint = totalPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoint",
            "total_point", reader)
        1 -> historyDetailList = historyDetailListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("historyDetailList", "history_detail_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so a body that lacks history_detail_list
    // fails here rather than inside the loop.
    return PointAddHistoriesDetailsResponse(
        totalPoint = totalPoint ?: throw Util.missingProperty("totalPoint", "total_point", reader),
        historyDetailList = historyDetailList ?: throw Util.missingProperty("historyDetailList",
            "history_detail_list", reader)
    )
  }

  /**
   * A null value is refused; wrap the adapter with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: PointAddHistoriesDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_point")
    totalPointAdapter.toJson(writer, value_.totalPoint)
    writer.name("history_detail_list")
    historyDetailListAdapter.toJson(writer, value_.historyDetailList)
    writer.endObject()
  }

  /**
   * The capacity 54 is the exact result length: 21 prefix characters, 32 for the class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PointAddHistoriesDetailsResponse").append(')')
  }
}
