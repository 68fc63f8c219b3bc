/*
 * Reads and writes AuthPhoneNumberRequestParam as an object with the single key AuthPhoneNumber,
 * whose value is handled by the Body adapter resolved from Moshi. Keys are matched by index during
 * the scan and unknown ones are dropped. The required body is checked only once the object ends,
 * and writing emits the key and the body in one pass.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION", "unused")
class AuthPhoneNumberRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthPhoneNumberRequestParam>() {
    /**
     * Precomputed so that selectName can match the key without building a String; its index 0 is
     * the case handled below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AuthPhoneNumber")

    private val bodyAdapter: JsonAdapter<AuthPhoneNumberRequestParam.Body> =
        moshi.adapter(AuthPhoneNumberRequestParam.Body::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): AuthPhoneNumberRequestParam {
        var body: AuthPhoneNumberRequestParam.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Null here means the JSON value itself was null, which throws; a second
                    // AuthPhoneNumber key replaces the first.
                    body = this.bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "AuthPhoneNumber", reader)
                    continue
                }
                -1 -> {}
                else -> {
                    continue
                }
            }
            // unknown name: skip it and its value
            reader.skipName()
            reader.skipValue()
            continue
        }
        reader.endObject()

        // If the key never appeared, body is still null and missingProperty throws before any
        // object is built.
        return AuthPhoneNumberRequestParam(
            body = body ?: throw Util.missingProperty("body", "AuthPhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthPhoneNumberRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AuthPhoneNumber")
        this.bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 = 21 for the prefix + 27 for the name + 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("AuthPhoneNumberRequestParam").append(')')
        }
    }
}
