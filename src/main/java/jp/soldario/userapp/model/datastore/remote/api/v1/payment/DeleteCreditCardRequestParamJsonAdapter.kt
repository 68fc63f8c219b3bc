/*
 * Converts DeleteCreditCardRequestParam to and from JSON with a single known key,
 * DeleteCreditCard, whose value goes to the adapter Moshi provides for the nested parameter class.
 * Because the class has a no-argument constructor and mutable properties, fromJson builds the
 * object first and then assigns only what the input supplied.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import jp.soldario.userapp.model.datastore.remote.api.v1.payment.DeleteCreditCardRequestParam.DeleteCreditCardParam
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteCreditCardRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteCreditCardRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DeleteCreditCard")

  private val nullableDeleteCreditCardParamAdapter: JsonAdapter<DeleteCreditCardParam?> =
      moshi.adapter(DeleteCreditCardParam::class.java, emptySet(), "DeleteCreditCard")

  override fun fromJson(reader: JsonReader): DeleteCreditCardRequestParam {
    var DeleteCreditCard: DeleteCreditCardParam? = null
    // This flag records whether the key appeared at all. An explicit JSON null is then assigned,
    // while an absent key leaves the property at its constructor default.
    var DeleteCreditCard_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          DeleteCreditCard = nullableDeleteCreditCardParamAdapter.fromJson(reader)
          DeleteCreditCard_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteCreditCardRequestParam().apply {
      if (DeleteCreditCard_set) {
        this.DeleteCreditCard = DeleteCreditCard
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCreditCardRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeleteCreditCard")
    // The adapter is declared nullable, so a null property is passed to the nested adapter instead
    // of being rejected here.
    nullableDeleteCreditCardParamAdapter.toJson(writer, value_.DeleteCreditCard)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeleteCreditCardRequestParam").append(')') }
}
