/*
 * Converts the inner delete parameter object, holding appKey and zenmedexKaiinId, to and from
 * JSON. Both properties are non-null strings. An explicit JSON null for either one stops reading
 * with an error, while a missing key keeps the property's initial value.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import jp.soldario.userapp.model.datastore.remote.api.v1.payment.DeleteCreditCardRequestParam.DeleteCreditCardParam
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteCreditCardRequestParam_DeleteCreditCardParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteCreditCardParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "zenmedexKaiinId")

  /**
   * A JSON null read through this adapter comes back as null, and the checks after each read in
   * fromJson turn that into an error naming the field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  override fun fromJson(reader: JsonReader): DeleteCreditCardParam {
    var appKey: String? = null
    var zenmedexKaiinId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            appKey = stringAdapter.fromJson(reader)
            if (appKey == null) {
              // The error names both the property and the JSON key, which are the same here, and
              // includes the reader's path, such as $.DeleteCreditCard.appKey when this object is
              // nested.
              throw Util.unexpectedNull("appKey", "appKey", reader)
            }
          }
        1 -> {
            zenmedexKaiinId = stringAdapter.fromJson(reader)
            if (zenmedexKaiinId == null) {
              throw Util.unexpectedNull("zenmedexKaiinId", "zenmedexKaiinId", reader)
            }
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteCreditCardRequestParam.DeleteCreditCardParam().apply {
      // An absent key keeps the default empty string instead of failing; for example,
      // {"appKey":"k"} gives zenmedexKaiinId "".
      this.appKey = appKey ?: this.appKey
      this.zenmedexKaiinId = zenmedexKaiinId ?: this.zenmedexKaiinId
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCreditCardParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    // Both values are non-null by type, so both keys are always written.
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("zenmedexKaiinId")
    stringAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.endObject()
  }

  /**
   * 72 is the exact length of the result: 21 for the prefix, 50 for the dotted class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("DeleteCreditCardRequestParam.DeleteCreditCardParam").append(')') }
}
