/*
 * Converts GetUserRequestParams to and from {"GetUser": {...}} and delegates the inner object to
 * the Body adapter from Moshi. fromJson scans the outer object, ignores unknown keys and builds
 * the result only after endObject. A missing or null "GetUser" therefore fails with a Moshi data
 * exception instead of yielding an object without a body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetUserRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetUserRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetUser")

    private val bodyAdapter: JsonAdapter<GetUserRequestParams.Body> =
        moshi.adapter<GetUserRequestParams.Body>(
            GetUserRequestParams.Body::class.java,
            setOf(),
            "body",
        )

    override fun fromJson(reader: JsonReader): GetUserRequestParams {
        var body: GetUserRequestParams.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null is rejected at once through unexpectedNull, and a duplicate "GetUser" key
                // replaces the earlier body.
                0 ->
                    body =
                        bodyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "GetUser", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserRequestParams(
            body = body ?: throw Util.missingProperty("body", "GetUser", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetUserRequestParams?,
    ) {
        // This adapter cannot write a null value, so callers holding nullable values must wrap it
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetUser")
        bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact label length: 21 for the prefix, 20 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("GetUserRequestParams")
            append(')')
        }
}
