/*
 * Converts a GetAreaInfoResponse to and from a JSON object with one property,
 * slackTimeToReservation, using a nullable Int adapter taken from the supplied Moshi instance.
 * Reading ignores every other name, keeps the last value when the key repeats, and always builds a
 * response, even when the key is absent or null.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetAreaInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAreaInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slackTimeToReservation")

  /**
   * The boxed Int type lets a JSON null map to a null property instead of failing.
   */
  private val slackTimeToReservationAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "slackTimeToReservation")

  override fun fromJson(reader: JsonReader): GetAreaInfoResponse {
    // Stays null when the key never appears, so reading {} gives a response with
    // slackTimeToReservation = null.
    var slackTimeToReservation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slackTimeToReservation = slackTimeToReservationAdapter.fromJson(reader)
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

  override fun toJson(writer: JsonWriter, value_: GetAreaInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slackTimeToReservation")
    slackTimeToReservationAdapter.toJson(writer, value_.slackTimeToReservation)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the built text: 21 characters of prefix, 19 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetAreaInfoResponse").append(')')
    }
}
