/*
 * Decodes and encodes the JSON reply to a card deletion as DeleteCABCardResponse, where "success"
 * is required and "errorCode" and "errorMessage" are optional. The nested adapters are looked up
 * once from the given Moshi and reused on every call. fromJson collects the keys in any order into
 * local variables, then checks the required one before building the object. toJson writes all
 * three names in a fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

internal class DeleteCABCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteCABCardResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the 0, 1 and 2
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "errorCode", "errorMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableAPIErrorCodeAdapter: JsonAdapter<APIErrorCode?> =
      moshi.adapter(APIErrorCode::class.java, emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): DeleteCABCardResponse {
    var success: Boolean? = null
    var errorCode: APIErrorCode? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while a missing "success" key is only caught
          // after the loop.
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        1 -> errorCode = nullableAPIErrorCodeAdapter.fromJson(reader)
        2 -> errorMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping only the name would leave the unknown value to
          // be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"errorCode":null} reaches this point with success still null, so missingProperty
    // is thrown.
    if (success == null) {
      throw Util.missingProperty("success", "success", reader)
    }
    return DeleteCABCardResponse(
        success = success,
        errorCode = errorCode,
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCABCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("errorCode")
    nullableAPIErrorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length of "GeneratedJsonAdapter(DeleteCABCardResponse)": 21 + 21
   * + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeleteCABCardResponse").append(')') }
}
