/*
 * Converts GetCompanyListParam to and from JSON and keeps the constructor defaults when a key is
 * absent. fromJson clears one bit of mask0 for each key it finds. If both keys were seen, it calls
 * the normal constructor. Otherwise it calls Kotlin's synthetic default-argument constructor
 * through reflection and passes the mask, so the missing parameters take their defaults. Explicit
 * nulls are still rejected.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GetCompanyListParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetCompanyListParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "languageCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  @Volatile
  private var constructorRef: Constructor<GetCompanyListParam>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetCompanyListParam").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCompanyListParam {
    var appKey: String? = null
    var languageCode: String? = null
    // -1 has every bit set. Bit 0 stands for appKey and bit 1 for languageCode, and a set bit
    // tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             appKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
                 reader)
             mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
             languageCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("languageCode",
                 "languageCode", reader)
             mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only appKey leaves mask0 at 0xfffffffe. Bit 1 is still set, so
    // languageCode becomes ja.
    return if (mask0 == 0xfffffffc.toInt()) {
      GetCompanyListParam(
          appKey = appKey as String,
          languageCode = languageCode as String
      )
    } else {
      val localConstructor = constructorRef ?:
          GetCompanyListParam::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          appKey,
          languageCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCompanyListParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }
}
