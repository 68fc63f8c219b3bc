/*
 * Converts RegisterPhoneNumberRequestParam to and from a JSON object with the single key
 * "RegisterPhoneNumber". fromJson skips unknown keys and records in a one-bit mask whether the key
 * appeared. If it did, the primary constructor is called. If not, the reflective defaults
 * constructor is called and cached. toJson always writes the key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterPhoneNumberRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RegisterPhoneNumber")

  /**
   * This adapter is nullable, so an explicit JSON null is accepted here, unlike the non-null
   * String fields in the other adapters.
   */
  private val nullableRegisterPhoneNumberParamAdapter:
      JsonAdapter<RegisterPhoneNumberParam?> =
      moshi.adapter(RegisterPhoneNumberParam::class.java, emptySet(),
      "registerPhoneNumberParam")

  @Volatile
  private var constructorRef: Constructor<RegisterPhoneNumberRequestParam>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RegisterPhoneNumberRequestParam").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterPhoneNumberRequestParam {
    var registerPhoneNumberParam: RegisterPhoneNumberParam? = null
    // Bit 1 is cleared when "RegisterPhoneNumber" is read, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            registerPhoneNumberParam = nullableRegisterPhoneNumberParamAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the key was present. If it was absent, mask0 stays -1 and the wrapped param comes
    // from the constructor's default.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterPhoneNumberRequestParam(
          registerPhoneNumberParam
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterPhoneNumberRequestParam> = this.constructorRef ?:
          RegisterPhoneNumberRequestParam::class.java.getDeclaredConstructor(
              RegisterPhoneNumberParam::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {this.constructorRef = it}
      // The argument order is the field, then the mask, then null for the marker parameter,
      // matching the signature looked up above.
      return localConstructor.newInstance(
          registerPhoneNumberParam,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RegisterPhoneNumber")
    // A null field is handed to the nullable adapter, not rejected.
    nullableRegisterPhoneNumberParamAdapter.toJson(writer, value_.registerPhoneNumberParam)
    writer.endObject()
  }
}
