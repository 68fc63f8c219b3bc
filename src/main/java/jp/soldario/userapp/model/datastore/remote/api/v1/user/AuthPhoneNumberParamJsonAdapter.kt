/*
 * Converts AuthPhoneNumberParam to and from a JSON object with the keys appKey and
 * authenticationCode. Both values are strings, and one shared string adapter reads and writes
 * them. Reading matches each key against a prepared options list. Keys that are absent fall back
 * to empty strings when the object is built.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthPhoneNumberParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthPhoneNumberParam>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is appKey and 1 is
     * authenticationCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey",
        "authenticationCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appKey")

    override fun toJson(writer: JsonWriter, value_: AuthPhoneNumberParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("authenticationCode")
        stringAdapter.toJson(writer, value_.authenticationCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AuthPhoneNumberParam {
        reader.beginObject()
        var appKey: String? = null
        var authenticationCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, while a missing key later becomes an empty string;
                // a repeated key keeps its last value.
                0 -> appKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 -> authenticationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authenticationCode", "authenticationCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthPhoneNumberParam( appKey ?: "" , authenticationCode ?: "" )
    }

    /**
     * The capacity 42 is exactly the length of the result: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AuthPhoneNumberParam").append(')')
    }
}
