/*
 * Converts between JSON objects and GetAreaInfoResponse using Moshi streaming calls. fromJson
 * walks the object's keys, reads the one known key through a nullable integer adapter and skips
 * any others, then builds the response. toJson writes that single key back.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class GetAreaInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAreaInfoResponse>() {
  /**
   * selectName returns an index into this list, so branch 0 in fromJson means
   * slackTimeToReservation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slackTimeToReservation")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "slackTimeToReservation")

  public override fun toString(): String = "GeneratedJsonAdapter(GetAreaInfoResponse)"

  public override fun fromJson(reader: JsonReader): GetAreaInfoResponse {
    var slackTimeToReservation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave the value null, and a repeated key keeps the
        // last value read.
        0 -> slackTimeToReservation = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAreaInfoResponse(
        slackTimeToReservation = slackTimeToReservation
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAreaInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slackTimeToReservation")
    nullableIntAdapter.toJson(writer, value_.slackTimeToReservation)
    writer.endObject()
  }
}
