/*
 * Converts GetRatingListResponse to and from JSON with Moshi. The rating list is handled by a
 * List<GetRatingResponse> adapter that the supplied Moshi builds from a parameterized type, so
 * parsing each element is left to that delegate. This adapter only finds the "rating_list" key,
 * skips the rest, and requires the list to be present and not null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetRatingListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRatingListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating_list")

  /**
   * The parameterized type keeps the element type, which a plain List class token would lose to
   * erasure.
   */
  private val ratingListAdapter: JsonAdapter<List<GetRatingResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GetRatingResponse::class.java),
      emptySet(), "ratingList")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetRatingListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetRatingListResponse {
    var ratingList: List<GetRatingResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            ratingList = ratingListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("ratingList", "rating_list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list; only a missing key fails here.
    return GetRatingListResponse(
        ratingList = ratingList ?: throw Util.missingProperty("ratingList", "rating_list",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRatingListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating_list")
    ratingListAdapter.toJson(writer, value_.ratingList)
    writer.endObject()
  }
}
