/*
 * Converts RegisterPhoneNumberParam to and from a JSON object with the keys appKey,
 * phoneCountryCode, phoneNumber and languageCode using Moshi. fromJson maps each key to an index
 * through options, reads the value with the matching adapter, rejects JSON null, and clears that
 * key's bit in a mask. When all four keys were read it calls the primary constructor. Otherwise it
 * passes the mask to the synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes all four keys in a fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import java.lang.reflect.Constructor

public class RegisterPhoneNumberParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberParam>() {
  /**
   * The order of these names fixes the indexes 0 to 3 used by the when branches in fromJson;
   * selectName returns -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "phoneCountryCode", "phoneNumber", "languageCode")

  /**
   * One String adapter is shared by appKey, phoneCountryCode and phoneNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  private val languageCodeAdapter: JsonAdapter<LanguageCode> =
      moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

  @Volatile
  private var constructorRef: Constructor<RegisterPhoneNumberParam>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegisterPhoneNumberParam").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterPhoneNumberParam {
    var appKey: String? = null
    var phoneCountryCode: String? = null
    var phoneNumber: String? = null
    var languageCode: LanguageCode? = null
    // Starts with every bit set; reading appKey, phoneCountryCode, phoneNumber and languageCode
    // clears bits 1, 2, 4 and 8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            appKey = stringAdapter.fromJson(reader)
            if (appKey == null) {
                throw Util.unexpectedNull("appKey", "appKey", reader)
            }
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            phoneCountryCode = stringAdapter.fromJson(reader)
            if (phoneCountryCode == null) {
                throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
            }
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            phoneNumber = stringAdapter.fromJson(reader)
            if (phoneNumber == null) {
                throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
            }
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            languageCode = languageCodeAdapter.fromJson(reader)
            if (languageCode == null) {
                throw Util.unexpectedNull("languageCode", "languageCode", reader)
            }
            mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the four low bits cleared is -16. For example, if phoneNumber is missing, bit 4
    // stays set, mask0 is -12, and the reflective branch runs.
    if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterPhoneNumberParam(
          appKey as String,
          phoneCountryCode as String,
          phoneNumber as String,
          languageCode as LanguageCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterPhoneNumberParam> = this.constructorRef ?:
          RegisterPhoneNumberParam::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              LanguageCode::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {this.constructorRef = it}
      // The mask tells the defaults constructor which arguments were never read, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          appKey,
          phoneCountryCode,
          phoneNumber,
          languageCode,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("phoneCountryCode")
    stringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("languageCode")
    languageCodeAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }
}
