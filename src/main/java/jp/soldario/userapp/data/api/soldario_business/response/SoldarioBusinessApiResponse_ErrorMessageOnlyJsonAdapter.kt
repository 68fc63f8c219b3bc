/*
 * Converts between JSON objects and SoldarioBusinessApiResponse.ErrorMessageOnly using Moshi.
 * fromJson scans every key and keeps only "error", decoding it through a SoldarioBizErrorCode
 * adapter obtained once from the Moshi instance. It throws if the key is absent or null. toJson
 * writes the single key back.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioBizErrorCode

public class SoldarioBusinessApiResponse_ErrorMessageOnlyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoldarioBusinessApiResponse.ErrorMessageOnly>() {
  /**
   * The only known name has index 0. Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val errorAdapter: JsonAdapter<SoldarioBizErrorCode> =
      moshi.adapter<SoldarioBizErrorCode>(SoldarioBizErrorCode::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): SoldarioBusinessApiResponse.ErrorMessageOnly {
    var error: SoldarioBizErrorCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null error value throws immediately instead of being treated as absent.
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields in an error body are consumed and ignored, so only "error" decides the
          // result.
          reader.skipValue()
        }
      }
    }
    // Example: {"other":1} parses without error up to here, then fails with missingProperty for
    // "error".
    reader.endObject()
    return SoldarioBusinessApiResponse.ErrorMessageOnly(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SoldarioBusinessApiResponse.ErrorMessageOnly?) {
    // Writing a null value needs the nullSafe wrapper; this adapter throws instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SoldarioBusinessApiResponse.ErrorMessageOnly").append(')') }
}
