/*
 * Converts AuthTokenResponse to and from a JSON object with Moshi. fromJson reads the object's
 * keys in a single pass, matches each against a fixed options table, and keeps values in nullable
 * locals. It builds the response only after endObject. toJson always writes auth_token and then
 * auth_token_secret. Both fields share one String adapter, taken from the Moshi instance at
 * construction.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class AuthTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenResponse>() {
  /**
   * The order here fixes the indices used by the when branches below: 0 is auth_token and 1 is
   * auth_token_secret.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token", "auth_token_secret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "authToken")

  override fun fromJson(reader: JsonReader): AuthTokenResponse {
    var authToken: String? = null
    var authTokenSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws at once; a key that appears twice keeps its last value.
            authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
        }
        1 -> {
            authTokenSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authTokenSecret", "auth_token_secret", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is caught here rather than in the loop; for example, {"auth_token":"a"} throws
    // for authTokenSecret.
    return AuthTokenResponse(
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
        authTokenSecret = authTokenSecret ?: throw Util.missingProperty("authTokenSecret", "auth_token_secret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthTokenResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("auth_token")
    stringAdapter.toJson(writer, value_.authToken)
    writer.name("auth_token_secret")
    stringAdapter.toJson(writer, value_.authTokenSecret)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthTokenResponse").append(')')
  }
}
