/*
 * Converts FriendCodeListResponse to and from a JSON object with Moshi. It holds an Int adapter
 * for total_count and a List adapter for friend_code_list. That List adapter hands each element to
 * whatever adapter Moshi supplies for FriendCode. fromJson gathers both values in one pass, skips
 * unknown keys, and builds the response after endObject. toJson writes total_count before
 * friend_code_list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FriendCodeListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FriendCodeListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_count", "friend_code_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "totalCount")

  /**
   * Types.newParameterizedType keeps the element type FriendCode in the request, so Moshi can pick
   * an element adapter. A plain List class would lose the element type.
   */
  private val listAdapter: JsonAdapter<List<FriendCodeListResponse.FriendCode>> =
      moshi.adapter<List<FriendCodeListResponse.FriendCode>>(Types.newParameterizedType(List::class.java, FriendCodeListResponse.FriendCode::class.java), emptySet(), "friendCodeList")

  override fun fromJson(reader: JsonReader): FriendCodeListResponse {
    // Boxed and nullable, so that after the loop an absent total_count can be told apart from a
    // count of 0.
    var totalCount: Int? = null
    var friendCodeList: List<FriendCodeListResponse.FriendCode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
        }
        1 -> {
            // An empty JSON array is accepted and yields an empty list; only null or a missing key
            // fails.
            friendCodeList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendCodeList", "friend_code_list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; for example, {"total_count":3} throws for friendCodeList even
    // though the count is present.
    return FriendCodeListResponse(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count",
            reader),
        friendCodeList = friendCodeList ?: throw Util.missingProperty("friendCodeList",
            "friend_code_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FriendCodeListResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("friend_code_list")
    listAdapter.toJson(writer, value_.friendCodeList)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FriendCodeListResponse").append(')')
  }
}
