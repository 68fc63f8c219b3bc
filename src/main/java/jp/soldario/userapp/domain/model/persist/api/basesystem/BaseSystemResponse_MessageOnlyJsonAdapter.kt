/*
 * Reads and writes BaseSystemResponse.MessageOnly as a JSON object with a single optional
 * "message" key. fromJson ignores every other key and leaves message null when it is absent, so
 * even {} decodes. toJson always writes the message key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [BaseSystemResponse.MessageOnly].
 */
class BaseSystemResponse_MessageOnlyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseSystemResponse.MessageOnly>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): BaseSystemResponse.MessageOnly {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When message is repeated, the last value read is kept; a JSON null is stored as null
        // rather than rejected.
        0 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseSystemResponse.MessageOnly(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseSystemResponse.MessageOnly?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 52 matches the length of the text built below: 21 characters for the prefix, 30 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BaseSystemResponse.MessageOnly").append(')') }
}
