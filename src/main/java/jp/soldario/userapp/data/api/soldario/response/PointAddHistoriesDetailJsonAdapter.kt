/*
 * Converts PointAddHistoriesDetail to and from a JSON object keyed add_datetime and point_list.
 * Reading matches each name through the options table, delegates the value to the field's adapter,
 * skips unknown keys and demands both keys once the object closes. The list adapter is requested
 * for List<PointAddHistoryDetail>, so each element is parsed by whatever adapter the Moshi
 * instance holds for PointAddHistoryDetail. Writing emits both keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.ReserveDateTimeString

class PointAddHistoriesDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointAddHistoriesDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("add_datetime",
      "point_list")

  private val addDatetimeAdapter: JsonAdapter<ReserveDateTimeString> =
      moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "addDatetime")

  /**
   * newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val pointListAdapter: JsonAdapter<List<PointAddHistoryDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointAddHistoryDetail::class.java),
      emptySet(), "pointList")

  public override fun fromJson(reader: JsonReader): PointAddHistoriesDetail {
    var addDatetime: ReserveDateTimeString? = null
    var pointList: List<PointAddHistoryDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addDatetime = addDatetimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addDatetime",
            "add_datetime", reader)
        // An empty JSON array yields an empty list; only a null result from the list adapter
        // throws.
        1 -> pointList = pointListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointList",
            "point_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after the object is fully read; a body with just add_datetime
    // fails on pointList.
    return PointAddHistoriesDetail(
        addDatetime = addDatetime ?: throw Util.missingProperty("addDatetime", "add_datetime", reader),
        pointList = pointList ?: throw Util.missingProperty("pointList", "point_list", reader)
    )
  }

  /**
   * A null value is refused; wrap the adapter with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: PointAddHistoriesDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add_datetime")
    addDatetimeAdapter.toJson(writer, value_.addDatetime)
    writer.name("point_list")
    pointListAdapter.toJson(writer, value_.pointList)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact result length: 21 prefix characters, 23 for the class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PointAddHistoriesDetail").append(')')
  }
}
