/*
 * Reads and writes AuthorizeCreditCardResponse as a JSON object with one optional string key,
 * "zenmedexResponseCode". fromJson skips every other key and never throws for a missing or null
 * code; it returns a response with a null field instead.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class AuthorizeCreditCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizeCreditCardResponse>() {

    private val options =
        JsonReader.Options.of(
            "zenmedexResponseCode"
        )

    private val adapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "zenmedexResponseCode"
    )

    override fun fromJson(reader: JsonReader): AuthorizeCreditCardResponse {
        var zenmedexResponseCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its last value, null included.
                0 -> zenmedexResponseCode = adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthorizeCreditCardResponse(
            zenmedexResponseCode = zenmedexResponseCode
        )
    }

    /**
     * Only a null response throws; a null code is handed to the String adapter as it is.
     */
    override fun toJson(writer: JsonWriter, value: AuthorizeCreditCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenmedexResponseCode")
        adapter.toJson(writer, value.zenmedexResponseCode)
        writer.endObject()
    }

    /**
     * 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AuthorizeCreditCardResponse").append(')')
    }
}
