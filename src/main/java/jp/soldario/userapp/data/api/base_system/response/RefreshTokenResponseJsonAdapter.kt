/*
 * Reads and writes the token-refresh JSON object with Moshi. It maps the snake_case keys
 * access_token, token_type, expires_in and refresh_token to the four properties of
 * RefreshTokenResponse. fromJson keeps each value in a local nullable variable while it scans the
 * keys, and builds the object only after endObject, so all four keys are required. toJson writes
 * the same four keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class RefreshTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * The order of the keys here sets the index that selectName returns: 0 is access_token and 3 is
   * refresh_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires_in", "refresh_token")

  /**
   * One String adapter is shared by the three string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: Int? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null read here fails at once with unexpectedNull. If a key appears twice in the input,
        // the later value overwrites the earlier one.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "access_token", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tokenType", "token_type", reader)
        2 -> expiresIn = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiresIn", "expires_in", reader)
        3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, and missingProperty turns that
    // into an exception naming both the property and the JSON key.
    return RefreshTokenResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
            "refresh_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("expires_in")
    intAdapter.toJson(writer, value.expiresIn)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }
}
