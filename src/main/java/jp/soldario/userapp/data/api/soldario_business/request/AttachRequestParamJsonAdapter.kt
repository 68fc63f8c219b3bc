/*
 * Converts AttachRequestParam to and from a JSON object with Moshi. fromJson reads the fields in
 * any order into local nullable variables and skips unknown names. It builds the object only after
 * the closing brace, so a missing or null field fails before any instance exists. toJson writes
 * both fields in a fixed order and hands each value to the adapter that Moshi resolved for its
 * type when this adapter was constructed.
 */
package jp.soldario.userapp.data.api.soldario_business.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import jp.soldario.userapp.domain.model.business.BusinessAccountToken
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AttachRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachRequestParam>() {
  /**
   * selectName returns the index into this list, so account_token maps to 0 and app_key to 1,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_token", "app_key")

  private val accountTokenAdapter: JsonAdapter<BusinessAccountToken> =
      moshi.adapter(BusinessAccountToken::class.java, emptySet(), "accountToken")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  override fun fromJson(reader: JsonReader): AttachRequestParam {
    var accountToken: BusinessAccountToken? = null
    var appKey: AppKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here because the property type is non-null; a
          // repeated key just overwrites the earlier value.
          accountToken = accountTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accountToken", "account_token", reader)
        }
        1 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
              "app_key", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name consumes it whole, including nested objects or
          // arrays, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local variable null, which is reported as a missing
    // property rather than as an unexpected null.
    return AttachRequestParam(
        accountToken = accountToken ?: throw
            Util.missingProperty("accountToken", "account_token", reader),
        appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader)
    )
  }

  /**
   * Keys are written in declaration order whatever order they were read in, and the JSON form of
   * each value depends on how Moshi encodes BusinessAccountToken and AppKey.
   */
  override fun toJson(writer: JsonWriter, value_: AttachRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_token")
    accountTokenAdapter.toJson(writer, value_.accountToken)
    writer.name("app_key")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AttachRequestParam").append(')') }
}
