/*
 * Converts UnregisterUserRequestParam to and from a JSON object keyed only by "UnregisterUser".
 * The value under that key is passed to the adapter Moshi supplies for the nested Body type.
 * Reading skips unknown keys and fails if the key is absent or null. Writing always emits exactly
 * that one key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UnregisterUserRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnregisterUserRequestParam>() {
  public override fun fromJson(reader: JsonReader): UnregisterUserRequestParam {
    var _body: UnregisterUserRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull covers an explicit JSON null, while an absent key is caught later by
        // missingProperty.
        0 -> _body = bodyAdapter.fromJson(reader) ?: throw
            unexpectedNull("body", "UnregisterUser", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnregisterUserRequestParam(
      body = _body ?: throw missingProperty("body", "UnregisterUser", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnregisterUserRequestParam?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UnregisterUser")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 48 = 21 + 26 + 1, the exact length of the built string.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UnregisterUserRequestParam").append(')')
    }

  /**
   * This is declared after the methods but initialized during construction, so it is ready before
   * fromJson can run.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UnregisterUser")

  private val bodyAdapter: JsonAdapter<UnregisterUserRequestParam.Body> =
      moshi.adapter(UnregisterUserRequestParam.Body::class.java, emptySet(), "body")
}
