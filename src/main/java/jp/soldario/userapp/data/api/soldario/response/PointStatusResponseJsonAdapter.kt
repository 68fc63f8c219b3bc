/*
 * Converts PointStatusResponse to and from JSON through Moshi. fromJson loops over the object's
 * keys, sends point to an Int adapter and expire_datetime to an adapter Moshi resolves for
 * ReserveDateTimeString, and skips other keys. point is required and must be non-null.
 * expireDatetime stays null when its key is missing or holds null. toJson writes both keys on
 * every call.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PointStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("point", "expire_datetime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "point")

  /**
   * Declared nullable because the expiry field accepts JSON null. Unlike the result of intAdapter,
   * what this adapter returns is never null-checked.
   */
  private val expireDatetimeAdapter: JsonAdapter<ReserveDateTimeString?> =
      moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "expireDatetime")

  public override fun fromJson(reader: JsonReader): PointStatusResponse {
    var point: Int? = null
    var expireDatetime: ReserveDateTimeString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
        // There is no null check here, unlike point, so a JSON null just leaves expireDatetime
        // null.
        1 -> expireDatetime = expireDatetimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"point": 5} the result is point 5 with expireDatetime null. For {} it throws, because
    // point is missing.
    return PointStatusResponse(
        point = point ?: throw Util.missingProperty("point", "point", reader),
        expireDatetime = expireDatetime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointStatusResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("expire_datetime")
    // A null expiry is handed straight to the adapter, so whatever it writes for null ends up in
    // the output.
    expireDatetimeAdapter.toJson(writer, value_.expireDatetime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PointStatusResponse").append(')') }
}
