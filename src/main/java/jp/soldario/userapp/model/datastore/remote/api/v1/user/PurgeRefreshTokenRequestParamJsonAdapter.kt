/*
 * Reads and writes PurgeRefreshTokenRequestParam as a JSON object with one key, PurgeRefreshToken,
 * and hands the nested value to Moshi's adapter for PurgeRefreshTokenParam.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class PurgeRefreshTokenRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurgeRefreshTokenRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "PurgeRefreshToken")

  private val nullablePurgeRefreshTokenParamAdapter: JsonAdapter<PurgeRefreshTokenParam?> =
      moshi.adapter(PurgeRefreshTokenParam::class.java, setOf(), "PurgeRefreshToken")

  /**
   * The key is always written, and a null property goes to the nested adapter rather than being
   * omitted.
   */
  override fun toJson(writer: JsonWriter, value_: PurgeRefreshTokenRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PurgeRefreshToken")
    nullablePurgeRefreshTokenParamAdapter.toJson(writer, value_.PurgeRefreshToken)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PurgeRefreshTokenRequestParam {
    var PurgeRefreshToken: PurgeRefreshTokenParam? = null
    var purgeRefreshTokenSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for PurgeRefreshToken and -1 for any other key, whose name and value
      // are both skipped. For {"PurgeRefreshToken":null,"x":1} the result holds null and x is
      // ignored.
      when (reader.selectName(options)) {
        0 -> {
          PurgeRefreshToken = nullablePurgeRefreshTokenParamAdapter.fromJson(reader)
          purgeRefreshTokenSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    
    var result = PurgeRefreshTokenRequestParam()

    // The property is assigned only when the key was seen, so the constructor default stays
    // otherwise; a repeated key leaves its last value.
    if (purgeRefreshTokenSet) {
      result.PurgeRefreshToken = PurgeRefreshToken
    }
    return result
  }

  /**
   * 51 is the exact length of the text built below: 21 + 29 + 1 characters.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("PurgeRefreshTokenRequestParam").append(')')
  }
}
