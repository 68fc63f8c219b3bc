/*
 * Reads and writes RefreshTokenResponse under the snake_case keys access_token, expires_in and
 * refresh_token. One shared String adapter handles both tokens, and a Long adapter handles the
 * lifetime.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class RefreshTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "access_token", "expires_in", "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
      "expiresIn")

  /**
   * All three keys are always written, in the fixed order access_token, expires_in, refresh_token.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var accessToken: String? = null
    var expiresIn: Long? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of the options. An explicit JSON null for any known key throws
      // through Util.unexpectedNull, while an unknown key has its name and value skipped.
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    

    var result = RefreshTokenResponse()

    // A key that never appeared keeps its default, so {"access_token":"a","expires_in":3600} gives
    // refreshToken "" rather than an error.
    result.accessToken = accessToken ?: result.accessToken

    result.expiresIn = expiresIn ?: result.expiresIn

    result.refreshToken = refreshToken ?: result.refreshToken

    return result
  }

  /**
   * 42 is the exact length of the text built below: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')')
  }
}
