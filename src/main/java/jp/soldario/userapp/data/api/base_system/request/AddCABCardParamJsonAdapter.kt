/*
 * Converts AddCABCardParam to and from a JSON object with Moshi. The constructor takes one child
 * adapter per value type from the given Moshi instance, and both directions hand each value to
 * those adapters. fromJson keeps each value in a local nullable holder while walking the object
 * and builds the data class only after endObject. Because of that order, a missing required key is
 * reported only once the whole object has been read. toJson writes all six keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AddCABCardParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardParam>() {
  /**
   * The order of names fixes the indices selectName returns, so index 0 is appKey and 5 is
   * isDefault; reordering here means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "cabCardNo", "cardPass", "cardExp", "description", "isDefault")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  /**
   * Shared by cabCardNo, cardPass and cardExp, and each of those rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cabCardNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  override fun fromJson(reader: JsonReader): AddCABCardParam {
    var appKey: AppKey? = null
    var cabCardNo: String? = null
    var cardPass: String? = null
    var cardExp: String? = null
    var description: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options gives -1. A key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
            "appKey", reader)
        1 -> cabCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cabCardNo", "cabCardNo", reader)
        2 -> cardPass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardPass", "cardPass", reader)
        3 -> cardExp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardExp", "cardExp", reader)
        // description stays null whether it is absent or null in the JSON.
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> isDefault = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDefault", "isDefault", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without cardExp reads through without error but throws here through
    // missingProperty.
    return AddCABCardParam(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        cabCardNo = cabCardNo ?: throw Util.missingProperty("cabCardNo", "cabCardNo", reader),
        cardPass = cardPass ?: throw Util.missingProperty("cardPass", "cardPass", reader),
        cardExp = cardExp ?: throw Util.missingProperty("cardExp", "cardExp", reader),
        description = description,
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCABCardParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("cabCardNo")
    stringAdapter.toJson(writer, value_.cabCardNo)
    writer.name("cardPass")
    stringAdapter.toJson(writer, value_.cardPass)
    writer.name("cardExp")
    stringAdapter.toJson(writer, value_.cardExp)
    writer.name("description")
    // Whether a null description is written as JSON null or dropped depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 characters for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddCABCardParam").append(')') }
}
