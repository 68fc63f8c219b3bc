/*
 * Converts the add-credit-card response between JSON and AddCreditCardResponse using Moshi.
 * fromJson walks the object key by key, matches each name to an index in a fixed option list, and
 * hands the value to a nullable adapter before building the result. toJson writes all eight keys
 * in the same order. Every field is nullable, so an absent key and an explicit JSON null both end
 * up as null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCreditCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardResponse>() {
  /**
   * The position of each name here must match the when branches in fromJson; for example,
   * selectName returning 6 means "isDefault". Reordering this list without also changing the
   * branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zenmedexResponseCode",
      "zenmedexKaiinId", "cardBrand", "maskedCardNo", "cardExp", "description", "isDefault",
      "updateDate")

  /**
   * This one adapter is shared by all six string-valued keys, so a JSON null for any of them reads
   * as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "zenmedexResponseCode")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null is accepted and yields null instead
   * of a primitive false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  /**
   * This adapter is looked up from Moshi once, at construction, so whatever adapter is registered
   * for BaseSystemDateTimeString decides how updateDate is read and written.
   */
  private val nullableBaseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString?> =
      moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "updateDate")

  /**
   * Each local changes only when its key is seen, and a repeated key overwrites the earlier value,
   * so the last occurrence wins. For example, {"cardBrand":"X"} gives an object with only
   * cardBrand set.
   */
  override fun fromJson(reader: JsonReader): AddCreditCardResponse {
    var zenmedexResponseCode: String? = null
    var zenmedexKaiinId: String? = null
    var cardBrand: String? = null
    var maskedCardNo: String? = null
    var cardExp: String? = null
    var description: String? = null
    var isDefault: Boolean? = null
    var updateDate: BaseSystemDateTimeString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> zenmedexResponseCode = nullableStringAdapter.fromJson(reader)
        1 -> zenmedexKaiinId = nullableStringAdapter.fromJson(reader)
        2 -> cardBrand = nullableStringAdapter.fromJson(reader)
        3 -> maskedCardNo = nullableStringAdapter.fromJson(reader)
        4 -> cardExp = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> isDefault = nullableBooleanAdapter.fromJson(reader)
        7 -> updateDate = nullableBaseSystemDateTimeStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // is left at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader to be at the closing brace, and the loop exiting on hasNext() ==
    // false guarantees that.
    reader.endObject()
    return AddCreditCardResponse(
        zenmedexResponseCode = zenmedexResponseCode,
        zenmedexKaiinId = zenmedexKaiinId,
        cardBrand = cardBrand,
        maskedCardNo = maskedCardNo,
        cardExp = cardExp,
        description = description,
        isDefault = isDefault,
        updateDate = updateDate
    )
  }

  /**
   * With the writer's serializeNulls off, which is Moshi's default, a null field drops both its
   * name and its value; with it on, the key is written with null.
   */
  override fun toJson(writer: JsonWriter, value_: AddCreditCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zenmedexResponseCode")
    nullableStringAdapter.toJson(writer, value_.zenmedexResponseCode)
    writer.name("zenmedexKaiinId")
    nullableStringAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.name("cardBrand")
    nullableStringAdapter.toJson(writer, value_.cardBrand)
    writer.name("maskedCardNo")
    nullableStringAdapter.toJson(writer, value_.maskedCardNo)
    writer.name("cardExp")
    nullableStringAdapter.toJson(writer, value_.cardExp)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("updateDate")
    nullableBaseSystemDateTimeStringAdapter.toJson(writer, value_.updateDate)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 21 for the class name
   * and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AddCreditCardResponse").append(')') }
}
