/*
 * Converts DecryptKeyResponse to and from a one-field JSON object with Moshi. Reading matches keys
 * against a single-entry options table and skips every other key. The result is built only once
 * the object is closed. Writing emits decrypt_key alone.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class DecryptKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DecryptKeyResponse>() {
  /**
   * Index 0 is the only match; any other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("decrypt_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "decryptKey")

  override fun fromJson(reader: JsonReader): DecryptKeyResponse {
    var decryptKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null value throws here; for a duplicate key, the last value wins.
            decryptKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decryptKey", "decrypt_key", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without decrypt_key, such as {}, throws here after it has been fully consumed.
    return DecryptKeyResponse(
        decryptKey = decryptKey ?: throw Util.missingProperty("decryptKey", "decrypt_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DecryptKeyResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("decrypt_key")
    stringAdapter.toJson(writer, value_.decryptKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DecryptKeyResponse").append(')')
  }
}
