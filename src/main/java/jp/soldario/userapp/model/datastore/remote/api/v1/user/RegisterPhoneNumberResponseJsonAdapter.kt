/*
 * Converts RegisterPhoneNumberResponse to and from a JSON object with the keys userId and
 * userPassword. fromJson reads each known key as a non-null String, throws on JSON null, and
 * clears one mask bit per key. Unknown keys are skipped. With both keys present it calls the
 * primary constructor. Otherwise the defaults constructor, found by reflection and cached in
 * constructorRef, fills the missing fields. toJson always writes both keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterPhoneNumberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberResponse>() {
  /**
   * Index 0 is userId and index 1 is userPassword, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userPassword")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<RegisterPhoneNumberResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RegisterPhoneNumberResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterPhoneNumberResponse {
    var userId: String? = null
    var userPassword: String? = null
    // Bit 1 tracks userId and bit 2 tracks userPassword; a cleared bit means that key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            userId = stringAdapter.fromJson(reader)
            // A JSON null is an error, not a request for the default, because the field type is
            // non-null.
            if (userId == null) {
                throw Util.unexpectedNull("userId", "userId", reader)
            }
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            userPassword = stringAdapter.fromJson(reader)
            if (userPassword == null) {
                throw Util.unexpectedNull("userPassword", "userPassword", reader)
            }
            mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4. If only userId was read, mask0 is -3 and the defaults
    // constructor fills userPassword.
    if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterPhoneNumberResponse(
          userId as String,
          userPassword as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterPhoneNumberResponse> = this.constructorRef ?:
          RegisterPhoneNumberResponse::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {this.constructorRef = it}
      // The mask passed here marks the unread fields, which the constructor sets to their declared
      // defaults.
      return localConstructor.newInstance(
          userId,
          userPassword,
          mask0,
          null
      )
    }
  }

  /**
   * Both fields are written, including the password, so the output holds the full credentials.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userPassword")
    stringAdapter.toJson(writer, value_.userPassword)
    writer.endObject()
  }
}
