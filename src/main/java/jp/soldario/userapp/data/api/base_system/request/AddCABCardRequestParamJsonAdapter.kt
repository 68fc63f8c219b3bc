/*
 * Reads and writes the one-key wrapper object whose AddCabCard value holds the card parameters,
 * and passes that value to an adapter obtained from Moshi.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class AddCABCardRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AddCabCard")

  /**
   * Declared nullable to match body, so no unexpectedNull check is applied to this value.
   */
  private val bodyAdapter: JsonAdapter<AddCABCardParam?> = moshi.adapter(AddCABCardParam::class.java,
      emptySet(), "body")

  override fun fromJson(reader: JsonReader): AddCABCardRequestParam {
    var body: AddCABCardParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing AddCabCard key both leave body null without an error.
        0 -> body = bodyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddCABCardRequestParam(
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCABCardRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AddCabCard")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 44 = 21 characters for the prefix, 22 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCABCardRequestParam").append(')') }
}
