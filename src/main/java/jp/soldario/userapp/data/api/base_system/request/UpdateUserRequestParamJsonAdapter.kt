/*
 * Reads and writes UpdateUserRequestParam as {"UpdateUser": {...}}, passing the inner object to
 * the Body adapter the Moshi instance resolves. fromJson loops over the keys, skips unknown ones
 * and builds the wrapper only after endObject, so the body may come before or after other keys.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class UpdateUserRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUserRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "UpdateUser"
    )

    private val bodyAdapter: JsonAdapter<UpdateUserRequestParam.Body> =
        moshi.adapter(UpdateUserRequestParam.Body::class.java, setOf(), "body")

    override fun fromJson(reader: JsonReader): UpdateUserRequestParam {
        var body: UpdateUserRequestParam.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "UpdateUser" throws unexpectedNull, and a repeated key
                    // keeps the last value.
                    body = bodyAdapter.fromJson(reader) ?: throw com.squareup.moshi.`internal`.Util.unexpectedNull("body",
                        "UpdateUser", reader)
                }
                -1 -> {
                    // The unknown name was not consumed by selectName, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If "UpdateUser" never appeared, body is still null and missingProperty throws.
        return UpdateUserRequestParam(
            body = body ?: throw com.squareup.moshi.`internal`.Util.missingProperty("body",
                "UpdateUser", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserRequestParam?) {
        // Null input is rejected; use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UpdateUser")
        bodyAdapter.toJson(writer, value.body)

        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1 characters of the label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateUserRequestParam").append(')')
    }
}
