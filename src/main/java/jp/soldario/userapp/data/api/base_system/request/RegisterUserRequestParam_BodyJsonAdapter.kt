/*
 * Reads and writes the user-registration body as a flat JSON object with seven keys. appKey,
 * passengerName and languageCode must be present and non-null; gender, birthday, email and
 * password accept either a JSON null or an absent key, and both give null. Decoding gathers values
 * into nullable locals and checks the required ones only after the object closes, so key order
 * does not matter. Encoding writes all seven names in a fixed order and passes any nulls on to the
 * field adapters.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class RegisterUserRequestParam_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserRequestParam.Body>() {
  /**
   * The order here matches the branches in fromJson, from appKey at 0 through languageCode at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "passengerName",
      "gender",
      "birthday",
      "email",
      "password",
      "languageCode")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  /**
   * Declared non-null, but a JSON null for passengerName is still caught by the elvis throw in
   * fromJson.
   */
  private val passengerNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "passengerName")

  private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * Shared by birthday, email and password; because it is declared nullable, their JSON nulls pass
   * through unchanged.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "birthday")

  private val languageCodeAdapter: JsonAdapter<LanguageCode> =
      moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RegisterUserRequestParam.Body {
    var appKey: AppKey? = null
    var passengerName: String? = null
    var gender: Gender? = null
    var birthday: String? = null
    var email: String? = null
    var password: String? = null
    var languageCode: LanguageCode? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("appKey",
              "appKey", reader))
        }

        1 -> {
          passengerName = passengerNameAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("passengerName",
              "passengerName", reader))
        }

        // There is no null check, so {"gender":null} and an absent gender both leave gender null.
        2 -> {
          gender = genderAdapter.fromJson(reader)
        }

        3 -> {
          birthday = stringAdapter.fromJson(reader)
        }

        // A repeated key overwrites the earlier value, so {"email":"a","email":null} ends with
        // email null.
        4 -> {
          email = stringAdapter.fromJson(reader)
        }

        5 -> {
          password = stringAdapter.fromJson(reader)
        }

        6 -> {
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

    // Only the three required fields are checked; the optional ones go into the constructor as
    // they are.
    if (appKey == null) {
      throw Util.missingProperty("appKey", "appKey", reader)
    }
    if (passengerName == null) {
      throw Util.missingProperty("passengerName", "passengerName", reader)
    }
    if (languageCode == null) {
      throw Util.missingProperty("languageCode", "languageCode", reader)
    }
    return RegisterUserRequestParam.Body(
        appKey = appKey,
        passengerName = passengerName,
        gender = gender,
        birthday = birthday,
        email = email,
        password = password,
        languageCode = languageCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("passengerName")
    passengerNameAdapter.toJson(writer, value_.passengerName)
    // A null gender still writes its name; whether the key then appears in the output depends on
    // how the writer handles null values.
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("languageCode")
    languageCodeAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }

  /**
   * 51 = 21 + 29 for "RegisterUserRequestParam.Body" + 1.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("RegisterUserRequestParam.Body").append(')') }
}
