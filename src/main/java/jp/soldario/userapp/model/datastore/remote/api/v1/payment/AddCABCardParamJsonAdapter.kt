/*
 * Writes AddCABCardParam as a JSON object and reads it back, using the key order of the options
 * list. The four card strings and isDefault are required. Reading throws when one of them holds an
 * explicit JSON null, and again, after the object closes, when one never appeared. description is
 * the only property that may be absent or null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class AddCABCardParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cabCardNo", "cardPass",
      "cardExp", "description", "isDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isDefault")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddCABCardParam").append(')') }

  /**
   * A null value throws here rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: AddCABCardParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.name("cabCardNo")
    stringAdapter.toJson(writer, value.cabCardNo)
    writer.name("cardPass")
    stringAdapter.toJson(writer, value.cardPass)
    writer.name("cardExp")
    stringAdapter.toJson(writer, value.cardExp)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddCABCardParam {
    reader.beginObject()
    var appKey: String? = null
    var cabCardNo: String? = null
    var cardPass: String? = null
    var cardExp: String? = null
    var description: String? = null
    var isDefault: Boolean? = null
    // A key that appears twice keeps its last value, and keys not in options are skipped together
    // with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
            reader)
        1 -> cabCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cabCardNo",
            "cabCardNo", reader)
        2 -> cardPass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardPass",
            "cardPass", reader)
        3 -> cardExp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardExp",
            "cardExp", reader)
        // There is no null check here, so description stays null when the key is absent or holds
        // null.
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)
      }
    }
    // The required-field checks run only after the whole object has been consumed, so their errors
    // carry the reader's path from that point.
    reader.endObject()
    // For example, {"appKey":"a","cabCardNo":"b","cardPass":"c","cardExp":"d","isDefault":true}
    // builds a param whose description is null, while dropping cardExp throws missingProperty for
    // cardExp.
    return AddCABCardParam(
      appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
      cabCardNo = cabCardNo ?: throw Util.missingProperty("cabCardNo", "cabCardNo", reader),
      cardPass = cardPass ?: throw Util.missingProperty("cardPass", "cardPass", reader),
      cardExp = cardExp ?: throw Util.missingProperty("cardExp", "cardExp", reader),
      description = description,
      isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
    )
  }
}
