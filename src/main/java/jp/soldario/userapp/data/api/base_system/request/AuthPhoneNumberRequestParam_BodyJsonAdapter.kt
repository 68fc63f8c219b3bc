/*
 * Converts AuthPhoneNumberRequestParam.Body to and from a flat object with appKey and
 * authenticationCode, each handled by its own adapter obtained from Moshi in the constructor.
 * fromJson fills one nullable local per key, in any order, skips unknown keys, and requires both
 * keys once the object closes. toJson writes appKey first, then authenticationCode.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@Suppress("DEPRECATION", "unused")
class AuthPhoneNumberRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthPhoneNumberRequestParam.Body>() {
    /**
     * The index of each name selects the branch in fromJson: 0 for appKey and 1 for
     * authenticationCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "authenticationCode")

    private val appKeyAdapter: JsonAdapter<AppKey> =
        moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val authenticationCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authenticationCode")

    override fun fromJson(reader: JsonReader): AuthPhoneNumberRequestParam.Body {
        var appKey: AppKey? = null
        var authenticationCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Only a JSON null is rejected here; a repeated key simply overwrites the
                    // earlier value.
                    appKey = this.appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                    continue
                }
                1 -> {
                    authenticationCode = this.authenticationCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticationCode", "authenticationCode", reader)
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

        // Each missing key throws separately, so when neither is present the error names appKey,
        // which is checked first.
        return AuthPhoneNumberRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            authenticationCode = authenticationCode ?: throw Util.missingProperty("authenticationCode", "authenticationCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthPhoneNumberRequestParam.Body?) {
        // A null value throws before any JSON is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        this.appKeyAdapter.toJson(writer, value.appKey)
        writer.name("authenticationCode")
        this.authenticationCodeAdapter.toJson(writer, value.authenticationCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 = 21 for the prefix + 32 for the dotted name + 1 for the closing parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("AuthPhoneNumberRequestParam.Body").append(')')
        }
    }
}
