/*
 * Serializes BaseSystemResponse.WithPayload for one concrete payload type supplied at runtime
 * through the types array, because the class alone does not carry its type argument. The payload
 * adapter is looked up from types[0] and used for the "response" key. The success, errorCode and
 * errorMessage keys are handled the same way as in the Basic variant's adapter. fromJson gathers
 * values into locals and builds the result after the object closes, and toJson writes all four
 * keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * JSON adapter for [BaseSystemResponse.WithPayload].
 */
class BaseSystemResponse_WithPayloadJsonAdapter<Payload : Any>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<BaseSystemResponse.WithPayload<Payload>>() {
  init {
    // Payload is the only type parameter, so exactly one Type must be passed; passing two types
    // fails with an IllegalArgumentException whose message reports "received 2".
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [Payload], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("success", "errorCode", "errorMessage", "response")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "success")

  private val errorCodeAdapter: JsonAdapter<BaseSystemErrorCode> =
      moshi.adapter<BaseSystemErrorCode>(BaseSystemErrorCode::class.java, emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  private val payloadAdapter: JsonAdapter<Payload?> =
      moshi.adapter(types[0], emptySet(), "response")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): BaseSystemResponse.WithPayload<Payload> {
    var success: Boolean? = null
    var errorCode: BaseSystemErrorCode? = null
    var errorMessage: String? = null
    var response: Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> errorCode = errorCodeAdapter.fromJson(reader)
        2 -> errorMessage = stringAdapter.fromJson(reader)
        // Unlike success, response is optional and stays null when absent; its content is parsed
        // entirely by the adapter resolved from types[0].
        3 -> response = payloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // success must have appeared with a non-null value, otherwise missingProperty throws an error
    // that names both the property and its JSON key.
    return BaseSystemResponse.WithPayload<Payload>(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        errorCode = errorCode,
        errorMessage = errorMessage,
        response = response
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseSystemResponse.WithPayload<Payload>?) {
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
    writer.name("response")
    payloadAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  /**
   * 52 matches the length of the text built below: 21 characters for the prefix, 30 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BaseSystemResponse.WithPayload").append(')') }
}
