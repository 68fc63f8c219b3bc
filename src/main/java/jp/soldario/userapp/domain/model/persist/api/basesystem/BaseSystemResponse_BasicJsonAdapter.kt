/*
 * Converts BaseSystemResponse.Basic to and from a JSON object with the keys success, errorCode and
 * errorMessage. The field adapters are fetched once from the Moshi instance at construction and
 * reused for every call. fromJson reads the object key by key into local variables and builds the
 * data class only after endObject, which is when a missing success can be detected. toJson writes
 * the three keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [BaseSystemResponse.Basic].
 */
class BaseSystemResponse_BasicJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseSystemResponse.Basic>() {
  /**
   * The order of these keys sets the indexes selectName returns below: 0 is success, 1 is
   * errorCode and 2 is errorMessage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "errorCode",
      "errorMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "success")

  private val errorCodeAdapter: JsonAdapter<BaseSystemErrorCode> =
      moshi.adapter<BaseSystemErrorCode>(BaseSystemErrorCode::class.java, emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): BaseSystemResponse.Basic {
    var success: Boolean? = null
    var errorCode: BaseSystemErrorCode? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for success is rejected here, while a missing key is caught
          // after the loop; a repeated key simply overwrites the earlier value.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> errorCode = errorCodeAdapter.fromJson(reader)
        2 -> errorMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // errorCode and errorMessage stay null when they are absent, but success must have appeared,
    // so {"errorCode":null} throws at this point.
    return BaseSystemResponse.Basic(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        errorCode = errorCode,
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseSystemResponse.Basic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BaseSystemResponse.Basic").append(')') }
}
