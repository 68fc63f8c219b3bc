/*
 * Serializes AuthorizeBusinessPaymentRequestParam as an object with one key,
 * AuthorizeBusinessPayment, holding the body, and parses it back. The body's fields are left to
 * the Body adapter fetched from Moshi at construction. This adapter only walks the outer object,
 * skipping other keys and requiring this one after the object ends.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class AuthorizeBusinessPaymentRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizeBusinessPaymentRequestParam>() {
    /**
     * Only one name is listed, so selectName gives 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AuthorizeBusinessPayment")

    private val bodyAdapter: JsonAdapter<AuthorizeBusinessPaymentRequestParam.Body> =
        moshi.adapter(AuthorizeBusinessPaymentRequestParam.Body::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): AuthorizeBusinessPaymentRequestParam {
        var body: AuthorizeBusinessPaymentRequestParam.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for the body throws at once; with a duplicate key, the last
                    // value wins.
                    body = this.bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "AuthorizeBusinessPayment", reader)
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

        // Absence is detected only here, once endObject has consumed the whole object.
        return AuthorizeBusinessPaymentRequestParam(
            body = body ?: throw Util.missingProperty("body", "AuthorizeBusinessPayment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorizeBusinessPaymentRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AuthorizeBusinessPayment")
        this.bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        // 58 = 21 prefix characters + 36 for the class name + 1 closing parenthesis.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("AuthorizeBusinessPaymentRequestParam").append(')')
        }
    }
}
