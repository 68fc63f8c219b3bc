/*
 * Reads and writes the phone-number registration body as a flat JSON object with four keys, all
 * required and all non-null. Each field is decoded by a Moshi adapter that is looked up once in
 * the constructor, and both phone fields share one String adapter. While scanning, values collect
 * in nullable locals and are checked together only after the object closes, so the keys may come
 * in any order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class RegisterPhoneNumberRequestParam_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberRequestParam.Body>() {
  /**
   * The positions here are the branch numbers used in fromJson: appKey is 0, phoneCountryCode 1,
   * phoneNumber 2 and languageCode 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "phoneCountryCode",
      "phoneNumber",
      "languageCode")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  /**
   * Used for both phoneCountryCode and phoneNumber; "phoneCountryCode" is only the field name
   * passed with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneCountryCode")

  private val languageCodeAdapter: JsonAdapter<LanguageCode> =
      moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RegisterPhoneNumberRequestParam.Body {
    var appKey: AppKey? = null
    var phoneCountryCode: String? = null
    var phoneNumber: String? = null
    var languageCode: LanguageCode? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "extra" gives -1 and is skipped along with its value; a key seen
      // twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("appKey",
              "appKey", reader))
        }

        1 -> {
          phoneCountryCode = stringAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("phoneCountryCode",
              "phoneCountryCode", reader))
        }

        2 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader))
        }

        3 -> {
          languageCode = languageCodeAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("languageCode",
              "languageCode", reader))
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An absent key leaves its local null. The checks run in declaration order, so if both appKey
    // and phoneNumber are missing, the error names appKey.
    if (appKey == null) {
      throw Util.missingProperty("appKey", "appKey", reader)
    }
    if (phoneCountryCode == null) {
      throw Util.missingProperty("phoneCountryCode", "phoneCountryCode", reader)
    }
    if (phoneNumber == null) {
      throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    }
    if (languageCode == null) {
      throw Util.missingProperty("languageCode", "languageCode", reader)
    }
    return RegisterPhoneNumberRequestParam.Body(
        appKey = appKey,
        phoneCountryCode = phoneCountryCode,
        phoneNumber = phoneNumber,
        languageCode = languageCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("phoneCountryCode")
    stringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("languageCode")
    languageCodeAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }

  /**
   * 58 is the exact result length: 21 + 36 for "RegisterPhoneNumberRequestParam.Body" + 1.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("RegisterPhoneNumberRequestParam.Body").append(')') }
}
