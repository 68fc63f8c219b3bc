/*
 * Converts PointAddHistoriesResponse to and from a JSON object whose single required key is
 * history_list. fromJson keeps only that key, skips any other member and parses the array with the
 * List<PointAddHistory> adapter from Moshi. If the key never appears, an error is thrown once the
 * object closes. toJson writes the object back with that one key.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PointAddHistoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointAddHistoriesResponse>() {
  /**
   * With a single name, selectName returns 0 for history_list and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("history_list")

  private val historyListAdapter: JsonAdapter<List<PointAddHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointAddHistory::class.java),
      emptySet(), "historyList")

  public override fun fromJson(reader: JsonReader): PointAddHistoriesResponse {
    var historyList: List<PointAddHistory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // A body such as {} reaches this point with historyList still null and fails here.
    return PointAddHistoriesResponse(
        historyList = historyList ?: throw Util.missingProperty("historyList", "history_list", reader)
    )
  }

  /**
   * A null value is refused; wrap the adapter with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: PointAddHistoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history_list")
    historyListAdapter.toJson(writer, value_.historyList)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact result length: 21 prefix characters, 25 for the class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PointAddHistoriesResponse").append(')')
  }
}
