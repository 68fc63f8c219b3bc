/*
 * Reads and writes AccessTokenResponse as a JSON object whose keys are access_token, token_type
 * and expires_in, using Moshi adapters for String and Int. fromJson collects values in any key
 * order, skips unknown keys and requires all three fields, throwing when one is null or absent.
 * toJson writes the three keys back in the same fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

internal class AccessTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
            "token_type", "expires_in")

    /**
     * Shared by accessToken and tokenType, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expiresIn")

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the Kotlin property name and the JSON key, such as
                // accessToken and access_token.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "access_token", reader)
                1 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
                        "token_type", reader)
                2 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
                        "expires_in", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body like {"access_token":"x","token_type":"Bearer"} reaches this point with expiresIn
        // still null, so missingProperty is thrown for expires_in.
        return AccessTokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader), tokenType = tokenType ?: throw Util.missingProperty("tokenType",
                        "token_type", reader), expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn",
                        "expires_in", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
        // Only non-null values are written; callers that need null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 matches the built string: 21 + 19 + 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("AccessTokenResponse")
                    .append(')')
        }
    }
}
