/*
 * Reads and writes the one-key JSON object for SendResetPasswordMailResponse, and hands the value
 * itself to whatever Moshi adapter exists for ResetPasswordResultCode. Parsing fails if the key is
 * absent or its value reads as null. All other keys are skipped.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.ResetPasswordResultCode

internal class SendResetPasswordMailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendResetPasswordMailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resultCode")

  private val resultCodeAdapter: JsonAdapter<ResetPasswordResultCode> =
      moshi.adapter(ResetPasswordResultCode::class.java, emptySet(), "resultCode")

  override fun fromJson(reader: JsonReader): SendResetPasswordMailResponse {
    var resultCode: ResetPasswordResultCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If resultCode appears more than once, the last value wins.
        0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resultCode", "resultCode", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // resultCode can still be null here only when the key never appeared, so the error reports it
    // as missing rather than as null.
    return SendResetPasswordMailResponse(
        resultCode = resultCode
            ?: throw Util.missingProperty("resultCode", "resultCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SendResetPasswordMailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCode")
    resultCodeAdapter.toJson(writer, value.resultCode)
    writer.endObject()
  }

  /**
   * The capacity 51 is 21 + 29 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("SendResetPasswordMailResponse").append(')') }
}
