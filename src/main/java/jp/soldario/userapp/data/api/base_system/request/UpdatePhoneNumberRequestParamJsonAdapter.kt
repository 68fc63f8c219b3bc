/*
 * Maps UpdatePhoneNumberRequestParam to the JSON object {"UpdatePhoneNumber": {...}} and back,
 * passing the inner object to the Body adapter obtained from the Moshi instance. fromJson scans
 * the keys, keeps the last value seen for its one known key and skips any other key along with its
 * value.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePhoneNumberRequestParam>() {

    /**
     * Index 0 here matches the 0 branch in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "UpdatePhoneNumber"
        )

    private val bodyAdapter = moshi.adapter<UpdatePhoneNumberRequestParam.Body>(UpdatePhoneNumberRequestParam.Body::class.java, setOf(), "body")

    override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequestParam {
        var body: UpdatePhoneNumberRequestParam.Body? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the key throws unexpectedNull, naming both "body" and
                    // "UpdatePhoneNumber".
                    body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "UpdatePhoneNumber", reader)
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent key throws missingProperty, so {} never produces a wrapper.
        return UpdatePhoneNumberRequestParam(
            body = body ?: throw Util.missingProperty("body",
                "UpdatePhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberRequestParam?) {
        // Null is rejected here; wrap the adapter with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("UpdatePhoneNumber")
        bodyAdapter.toJson(writer, value.body)

        writer.endObject()
    }

    /**
     * 51 = 21 + 29 + 1 characters of the label.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequestParam").append(')')
    }
}
