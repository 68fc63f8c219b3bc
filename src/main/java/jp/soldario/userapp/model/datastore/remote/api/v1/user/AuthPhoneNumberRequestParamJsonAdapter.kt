/*
 * Converts AuthPhoneNumberRequestParam to and from a JSON object whose single key AuthPhoneNumber
 * holds the nested param object. The nested object is handed to the adapter Moshi supplies for
 * AuthPhoneNumberParam. Unlike the inner string fields, the nested value is nullable: a missing
 * key or a JSON null both yield a null field instead of an error.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthPhoneNumberRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthPhoneNumberRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AuthPhoneNumber")

    private val nullableAuthPhoneNumberParamAdapter: JsonAdapter<AuthPhoneNumberParam?> =
        moshi.adapter(AuthPhoneNumberParam::class.java, emptySet(), "authPhoneNumberParam")

    override fun toJson(writer: JsonWriter, value_: AuthPhoneNumberRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AuthPhoneNumber")
        // With a null param this writes a JSON null, and whether the AuthPhoneNumber key stays in
        // the output depends on the writer's serializeNulls setting.
        nullableAuthPhoneNumberParamAdapter.toJson(writer, value_.authPhoneNumberParam)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AuthPhoneNumberRequestParam {
        reader.beginObject()
        var authPhoneNumberParam: AuthPhoneNumberParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authPhoneNumberParam = nullableAuthPhoneNumberParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthPhoneNumberRequestParam(authPhoneNumberParam = authPhoneNumberParam)
    }

    /**
     * The capacity 49 equals the result length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AuthPhoneNumberRequestParam").append(')')
    }
}
