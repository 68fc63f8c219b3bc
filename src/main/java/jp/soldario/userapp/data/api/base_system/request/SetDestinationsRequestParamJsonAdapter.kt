/*
 * Reads and writes the outer request object, which holds one key, "SetDestinations", whose value
 * goes to the Body adapter fetched from Moshi. Reading walks the keys and skips any others. It
 * throws when the body is null or absent. Writing always emits that single key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SetDestinations")

  private val bodyAdapter: JsonAdapter<SetDestinationsRequestParam.Body> =
      moshi.adapter(SetDestinationsRequestParam.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam {
    var body: SetDestinationsRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options (here only 0) or -1 for any other name, so
      // {"SetDestinations":{...},"x":1} reads the body and drops x.
      when (reader.selectName(options)) {
        0 -> {
          body = bodyAdapter.fromJson(reader)
          // A JSON null fails here at once, naming both the property "body" and its JSON key.
          body ?: throw Util.unexpectedNull("body", "SetDestinations",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves body null, so {} fails here with a missing-property error.
    return SetDestinationsRequestParam(
        body = body ?: throw Util.missingProperty("body",
            "SetDestinations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetDestinationsRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SetDestinations")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam").append(')') }
}
