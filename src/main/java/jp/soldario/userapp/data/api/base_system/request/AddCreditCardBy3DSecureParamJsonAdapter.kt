/*
 * Converts AddCreditCardBy3DSecureParam to and from a JSON object with Moshi. Child adapters come
 * from the given Moshi instance at construction. fromJson stores each matched value in a local
 * holder before building the data class, and toJson writes all five keys in a fixed order.
 * description and cardOwnerFullName share one nullable string adapter.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AddCreditCardBy3DSecureParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardBy3DSecureParam>() {
  /**
   * The indices 0 to 4 that selectName returns follow this order and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "zenmedexToken", "description", "isDefault", "cardOwnerFullName")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  /**
   * Used only for the required token; the two optional strings use nullableStringAdapter.
   */
  private val zenmedexTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "zenmedexToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  /**
   * Nulls in appKey, zenmedexToken or isDefault throw at once; if any of them is missing, the error
   * is raised after endObject.
   */
  override fun fromJson(reader: JsonReader): AddCreditCardBy3DSecureParam {
    var appKey: AppKey? = null
    var zenmedexToken: String? = null
    var description: String? = null
    var isDefault: Boolean? = null
    var cardOwnerFullName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks a name that is not in options, and its value is skipped. A key seen twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
            "appKey", reader)
        1 -> zenmedexToken = zenmedexTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zenmedexToken", "zenmedexToken", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isDefault = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDefault", "isDefault", reader)
        // Like description, cardOwnerFullName stays null when it is absent or null in the JSON.
        4 -> cardOwnerFullName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with appKey and zenmedexToken but no isDefault is read in full, then fails
    // here for isDefault.
    return AddCreditCardBy3DSecureParam(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        zenmedexToken = zenmedexToken ?: throw Util.missingProperty("zenmedexToken", "zenmedexToken",
            reader),
        description = description,
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        cardOwnerFullName = cardOwnerFullName
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCreditCardBy3DSecureParam?) {
    // A null value is rejected rather than written, so callers with nullable values must wrap the
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("zenmedexToken")
    zenmedexTokenAdapter.toJson(writer, value_.zenmedexToken)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("cardOwnerFullName")
    // Null optional strings are written or dropped according to the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.cardOwnerFullName)
    writer.endObject()
  }

  /**
   * 50 = 21 characters for the prefix, 28 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AddCreditCardBy3DSecureParam").append(')') }
}
