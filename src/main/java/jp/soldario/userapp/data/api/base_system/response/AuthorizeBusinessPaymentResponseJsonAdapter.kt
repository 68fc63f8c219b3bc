/*
 * Builds AuthorizeBusinessPaymentResponse from a JSON object whose only read key is
 * "soldarioResponseCode", and writes it back the same way. Converting the value is left to the
 * SoldarioResponseCode adapter held by the given Moshi. All other keys are skipped, so extra keys
 * in the input don't break parsing.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes AuthorizeBusinessPaymentResponse. A null or missing "soldarioResponseCode" throws
 * instead of producing a response.
 */
class AuthorizeBusinessPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizeBusinessPaymentResponse>() {

    /**
     * Index 0 of these options is the branch in fromJson that stores the code.
     */
    private val options =
        JsonReader.Options.of(
            "soldarioResponseCode"
        )

    private val adapter = moshi.adapter<SoldarioResponseCode>(
        SoldarioResponseCode::class.java,
        emptySet(),
        "soldarioResponseCode"
    )

    /**
     * Fails at beginObject if the next token isn't a JSON object. A repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): AuthorizeBusinessPaymentResponse {
        var soldarioResponseCode: SoldarioResponseCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, or a value the SoldarioResponseCode adapter returns as null, is
                // rejected here with the JSON name in the message.
                0 -> soldarioResponseCode = adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "soldarioResponseCode",
                    "soldarioResponseCode",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required check, so a missing code is reported only after the
        // whole object has been consumed.
        reader.endObject()
        return AuthorizeBusinessPaymentResponse(
            soldarioResponseCode = soldarioResponseCode
                ?: throw Util.missingProperty(
                    "soldarioResponseCode",
                    "soldarioResponseCode",
                    reader
                )
        )
    }

    /**
     * A null response throws NullPointerException; wrap this adapter with nullSafe to accept null.
     */
    override fun toJson(writer: JsonWriter, value: AuthorizeBusinessPaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("soldarioResponseCode")
        adapter.toJson(writer, value.soldarioResponseCode)
        writer.endObject()
    }

    /**
     * 54 is 21 for the prefix, 32 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AuthorizeBusinessPaymentResponse").append(')')
    }
}
