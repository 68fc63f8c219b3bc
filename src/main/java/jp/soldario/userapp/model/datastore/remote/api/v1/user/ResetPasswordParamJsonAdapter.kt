/*
 * Converts ResetPasswordParam to and from a JSON object with the keys appKey, email and
 * languageCode. One String adapter handles the first two keys and a LanguageCode adapter handles
 * the third. fromJson records which keys arrived in a bit mask. When all keys are present it calls
 * the plain constructor; when any key is missing it calls a reflected constructor that fills the
 * missing ones from their defaults. toJson always writes all three keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * ResetPasswordParamクラスJsonAdapter
 */
class ResetPasswordParamJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordParam>() {
    /**
     * Key order matters: selectName returns the index in this list, and the when branches in
     * fromJson match those indexes as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "email", "languageCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appKey")
    private val languageCodeAdapter: JsonAdapter<LanguageCode> = moshi.adapter(LanguageCode::class.java,
        emptySet(), "languageCode")

    /**
     * Caches the reflected defaults constructor so it is looked up only once; two racing first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ResetPasswordParam>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResetPasswordParam").append(')') }

    override fun fromJson(reader: JsonReader): ResetPasswordParam {
        reader.beginObject()
        // Starts with every bit set. Reading appKey, email or languageCode clears bit 0, 1 or 2,
        // and a bit still set later means that property uses its default. Unknown keys are
        // skipped, and a repeated key overwrites the earlier value.
        var mask0 = -1
        var appKey: String? = null
        var email: String? = null
        var languageCode: LanguageCode? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    languageCode = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "languageCode", "languageCode", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. For example, when only appKey and email are
        // present, -1 and ~1 and ~2 give -4, so bit 2 stays set and languageCode takes its
        // default.
        return if (mask0 == -8) {
            ResetPasswordParam(
                appKey = appKey as String,
                email = email as String,
                languageCode = languageCode as LanguageCode
            )
        } else {
            val localConstructor: Constructor<ResetPasswordParam> = this.constructorRef ?:
            ResetPasswordParam::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, LanguageCode::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                appKey,
                email,
                languageCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }
}
