/*
 * Converts between JSON objects and AddCreditCardBy3DSecureResponse for Moshi. The JSON key
 * "postURL" is read into the property postUrl, and the other two keys match their property names.
 * fromJson collects the three strings in local variables and builds the response only after the
 * whole object is read, so a missing key is reported at the end. One String adapter from the given
 * Moshi handles all three fields in both directions.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

class AddCreditCardBy3DSecureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCreditCardBy3DSecureResponse>() {

    /**
     * Option indexes 0, 1 and 2 are the branch numbers in fromJson, so adding or reordering a name
     * here needs the same change there.
     */
    private val options =
        JsonReader.Options.of(
            "postURL",
            "merchantId",
            "parametersOf4memadd"
        )

    private val adapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "postUrl"
    )

    override fun fromJson(reader: JsonReader): AddCreditCardBy3DSecureResponse {
        var postUrl: String? = null
        var merchantId: String? = null
        var parametersOf4memadd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and the message names both postUrl and postURL. If a
                // key repeats, its last value wins.
                0 -> postUrl = adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postUrl",
                    "postURL",
                    reader
                )
                1 -> merchantId = adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantId",
                    "merchantId",
                    reader
                )
                2 -> parametersOf4memadd = adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parametersOf4memadd",
                    "parametersOf4memadd",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key that never appeared throws a missing-property error, checked in the order
        // postUrl, merchantId, parametersOf4memadd.
        return AddCreditCardBy3DSecureResponse(
            postUrl = postUrl ?: throw Util.missingProperty("postUrl", "postURL", reader),
            merchantId = merchantId ?: throw Util.missingProperty(
                "merchantId",
                "merchantId",
                reader
            ),
            parametersOf4memadd = parametersOf4memadd ?: throw Util.missingProperty(
                "parametersOf4memadd",
                "parametersOf4memadd",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCreditCardBy3DSecureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postURL")
        adapter.toJson(writer, value.postUrl)
        writer.name("merchantId")
        adapter.toJson(writer, value.merchantId)
        writer.name("parametersOf4memadd")
        adapter.toJson(writer, value.parametersOf4memadd)
        writer.endObject()
    }

    /**
     * The capacity 53 is 21 characters of "GeneratedJsonAdapter(", plus 31 for the class name,
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AddCreditCardBy3DSecureResponse").append(')')
    }
}
