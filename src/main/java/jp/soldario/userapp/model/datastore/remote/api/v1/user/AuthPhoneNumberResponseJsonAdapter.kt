/*
 * Converts AuthPhoneNumberResponse to and from a JSON object with one integer key, resultCode. The
 * value it yields is what AuthPhoneNumberResultCode.getResult interprets.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthPhoneNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthPhoneNumberResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "resultCode")

    override fun toJson(writer: JsonWriter, value_: AuthPhoneNumberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCode")
        intAdapter.toJson(writer, value_.resultCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AuthPhoneNumberResponse {
        reader.beginObject()
        var resultCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"resultCode": 2} this stores 2. An explicit null throws, and a missing key
                // leaves null here, which becomes 0 on return.
                0 -> resultCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resultCode", "resultCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and value, so extra response fields do
                    // not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthPhoneNumberResponse(resultCode = resultCode ?: 0)
    }

    /**
     * The capacity 45 equals the result length: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AuthPhoneNumberResponse").append(')')
    }
}
