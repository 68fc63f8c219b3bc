/*
 * Reads and writes TaxiService JSON objects while keeping the Kotlin default values of its two
 * properties. fromJson records in a bit mask which keys it has seen. When both keys are present,
 * it calls the normal constructor. Otherwise it uses reflection to call the constructor Kotlin
 * provides for default arguments, passing the mask so that the missing properties get their
 * defaults. That constructor is looked up once and cached in constructorRef.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TaxiServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxiService>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "isEnable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnable")

  /**
   * Threads calling for the first time at the same moment may each look up the constructor, and
   * each stores an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<TaxiService>? = null

  override fun fromJson(reader: JsonReader): TaxiService {
    // isEnable starts as false rather than null because the reflective constructor takes a
    // primitive boolean and would reject null when the key is absent.
    var isEnable: Boolean? = false
    reader.beginObject()
    var serviceId: String? = null
    // Each set bit marks a parameter that still needs its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
              "serviceId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
              "isEnable", reader)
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
    // Example: if only isEnable is present, the mask is -1 and 2.inv() = -3, so bit 0 is still set
    // and serviceId takes its default. If both keys are present, the mask is 3.inv() = -4 and the
    // plain constructor is used.
    if (mask0 == 3.inv()) {
      return TaxiService(
          serviceId = serviceId as String,
          isEnable = isEnable as Boolean
      )
    }
    val localConstructor: Constructor<TaxiService> = this.constructorRef
        ?: TaxiService::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        serviceId,
        isEnable,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: TaxiService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    stringAdapter.toJson(writer, value.serviceId)
    writer.name("isEnable")
    booleanAdapter.toJson(writer, value.isEnable)
    writer.endObject()
  }

  /**
   * The capacity 33 is 21 + 11 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TaxiService").append(')') }
}
