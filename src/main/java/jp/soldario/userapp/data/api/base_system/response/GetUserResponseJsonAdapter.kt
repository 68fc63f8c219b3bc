/*
 * Converts GetUserResponse to and from a JSON object one key at a time. The constructor asks Moshi
 * once for one adapter per value type, and both directions reuse those adapters across fields.
 * fromJson reads keys in any order into local nullable slots and builds the object only after the
 * closing brace. toJson writes all nine keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.Gender

@Suppress("UNCHECKED_CAST")
class GetUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUserResponse>() {
  /**
   * Each key's position here is the index selectName returns, so this list must stay in step with
   * branches 0 to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "passengerName",
      "gender", "birthday", "phoneCountryCode", "phoneNumber", "phoneNumberStatus", "email",
      "emailStatus")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passengerName")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  /**
   * Typed nullable so that birthday and email can keep the null it returns for a JSON null, where
   * the String fields throw instead.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthday")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "phoneNumberStatus")

  override fun fromJson(reader: JsonReader): GetUserResponse {
    // Each slot stays null until its key is read, and if a key appears twice the later value wins.
    var userId: Long? = null
    var passengerName: String? = null
    var gender: Gender? = null
    var birthday: String? = null
    var phoneCountryCode: String? = null
    var phoneNumber: String? = null
    var phoneNumberStatus: Boolean? = null
    var email: String? = null
    var emailStatus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key whose value decodes to null fails here with unexpectedNull, naming the
        // field, before the rest of the object is read.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        1 -> passengerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerName", "passengerName", reader)

        2 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)

        // birthday and email keep null as is, so a JSON null and an absent key both leave them
        // null.
        3 -> birthday = optionalStringAdapter.fromJson(reader)

        4 -> phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCode",
            "phoneCountryCode", reader)

        5 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)

        6 -> phoneNumberStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumberStatus", "phoneNumberStatus", reader)

        7 -> email = optionalStringAdapter.fromJson(reader)

        8 -> emailStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailStatus",
            "emailStatus", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched key leaves the name unread, so both the name and its value must be
          // skipped to keep the reader on the next key.
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after the whole object is read; missingProperty reports the
    // first one absent in constructor order.
    reader.endObject()
    return GetUserResponse(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        passengerName = passengerName ?: throw Util.missingProperty("passengerName", "passengerName",
            reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        birthday = birthday,
        phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode",
            "phoneCountryCode", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        phoneNumberStatus = phoneNumberStatus ?: throw Util.missingProperty("phoneNumberStatus",
            "phoneNumberStatus", reader),
        email = email,
        emailStatus = emailStatus ?: throw Util.missingProperty("emailStatus", "emailStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("passengerName")
    stringAdapter.toJson(writer, value_.passengerName)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("birthday")
    // A null birthday or email is written as a JSON null, and whether its key then appears depends
    // on the writer's serializeNulls setting.
    optionalStringAdapter.toJson(writer, value_.birthday)
    writer.name("phoneCountryCode")
    stringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phoneNumberStatus")
    booleanAdapter.toJson(writer, value_.phoneNumberStatus)
    writer.name("email")
    optionalStringAdapter.toJson(writer, value_.email)
    writer.name("emailStatus")
    booleanAdapter.toJson(writer, value_.emailStatus)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 characters of prefix, 15 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(
      capacity = 37
  ) {
    append("GeneratedJsonAdapter(").append("GetUserResponse").append(')')
  }
}
