/*
 * Reads and writes SendResetPasswordMailRequestParam.Body as a flat JSON object with the keys
 * appKey, email and languageCode, each passed through its own Moshi adapter created in the
 * constructor. fromJson accepts the three keys in any order and skips unknown names. It builds the
 * Body only when all three are present and non-null. toJson emits them in the fixed order appKey,
 * email, languageCode.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class SendResetPasswordMailRequestParam_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendResetPasswordMailRequestParam.Body>() {

  override fun fromJson(reader: JsonReader): SendResetPasswordMailRequestParam.Body {
    reader.beginObject()

    var appKey: AppKey? = null
    var email: String? = null
    var languageCode: LanguageCode? = null

    while (reader.hasNext()) {

      // The indices 0, 1 and 2 match each name's position in options, so reordering that list
      // without reordering these branches would put values into the wrong fields.
      when (reader.selectName(options)) {

        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
        1 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        2 -> languageCode = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, an object holding only appKey and email ends the loop with languageCode still
    // null, so the third check throws a missing-property error naming languageCode.
    return SendResetPasswordMailRequestParam.Body(
      appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
      email = email ?: throw Util.missingProperty("email", "email", reader),
      languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendResetPasswordMailRequestParam.Body?) {
    // A null value is rejected instead of being written as JSON null, so callers that need null
    // output must use the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)

    writer.name("email")
    emailAdapter.toJson(writer, value_.email)

    writer.name("languageCode")
    languageCodeAdapter.toJson(writer, value_.languageCode)

    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("SendResetPasswordMailRequestParam.Body").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "email", "languageCode")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(
    AppKey::class.java,
    emptySet(),
    "appKey"
  )

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "email"
  )

  private val languageCodeAdapter: JsonAdapter<LanguageCode> = moshi.adapter(
    LanguageCode::class.java,
    emptySet(),
    "languageCode"
  )
}
