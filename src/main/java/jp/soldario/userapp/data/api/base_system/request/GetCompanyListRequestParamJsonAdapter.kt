/*
 * Converts GetCompanyListRequestParam to and from JSON with a single GetCompanyList key whose
 * value may be null. Because the property has a default, fromJson records in mask0 whether the key
 * appeared. When it did not, fromJson builds the object through the reflected default-argument
 * constructor so that the default applies.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCompanyListRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCompanyListRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetCompanyList")

  /**
   * Typed as nullable, so a JSON null yields null rather than an error.
   */
  private val bodyAdapter: JsonAdapter<GetCompanyListParam?> =
      moshi.adapter(GetCompanyListParam::class.java, emptySet(), "body")

  @Volatile
  private var constructorRef: Constructor<GetCompanyListRequestParam>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetCompanyListRequestParam").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCompanyListRequestParam {
    var body: GetCompanyListParam? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             body = bodyAdapter.fromJson(reader)
             // With only one property, assigning the value with bit 0 cleared directly has the
             // same effect as clearing bit 0.
             mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, so the else branch passes a null body with bit 0 set and the
    // constructor default is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetCompanyListRequestParam(
          body = body
      )
    } else {
      val localConstructor = constructorRef ?:
          GetCompanyListRequestParam::class.java.getDeclaredConstructor(GetCompanyListParam::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          body,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCompanyListRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetCompanyList")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
