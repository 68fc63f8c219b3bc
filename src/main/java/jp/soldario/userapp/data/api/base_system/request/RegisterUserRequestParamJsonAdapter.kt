/*
 * Maps RegisterUserRequestParam to and from a JSON object with the single key "RegisterUser" and
 * hands the nested object to the Body adapter. Unknown sibling keys are skipped, and a body that
 * is missing or null makes the read fail.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class RegisterUserRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RegisterUser")

  private val bodyAdapter: JsonAdapter<RegisterUserRequestParam.Body> =
      moshi.adapter(RegisterUserRequestParam.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): RegisterUserRequestParam {
    var body: RegisterUserRequestParam.Body? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Only "RegisterUser" matches, as index 0; any other key returns -1 without being consumed,
      // which is why skipName comes before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          body = bodyAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("body",
              "RegisterUser", reader))
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This check runs after endObject; for example, {"other":1} is read to the end and then throws
    // here because body is still null.
    if (body == null) {
      throw Util.missingProperty("body", "RegisterUser", reader)
    }
    return RegisterUserRequestParam(
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RegisterUser")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 46 = 21 + 24 for "RegisterUserRequestParam" + 1.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("RegisterUserRequestParam").append(')') }
}
