/*
 * Converts PointUseHistoriesResponse to and from a JSON object holding one history_list array.
 * fromJson scans the keys, decodes history_list through a Moshi list adapter for PointUseHistory
 * elements and skips everything else. The list must be present and non-null, or an exception is
 * thrown. toJson writes history_list back through the same list adapter.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointUseHistoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointUseHistoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("history_list")

  /**
   * Each PointUseHistory element is decoded by the adapter Moshi resolves for that type, so its
   * required fields are enforced there.
   */
  private val historyListAdapter: JsonAdapter<List<PointUseHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointUseHistory::class.java),
      emptySet(), "historyList")

  public override fun fromJson(reader: JsonReader): PointUseHistoriesResponse {
    var historyList: List<PointUseHistory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while an empty array is accepted and gives an empty list.
        0 -> historyList = historyListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historyList",
            "history_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing history_list throws instead of defaulting, so a caller gets either a list or an
    // exception.
    return PointUseHistoriesResponse(
        historyList = historyList ?: throw Util.missingProperty("historyList", "history_list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointUseHistoriesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history_list")
    historyListAdapter.toJson(writer, value_.historyList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PointUseHistoriesResponse").append(')') }
}
