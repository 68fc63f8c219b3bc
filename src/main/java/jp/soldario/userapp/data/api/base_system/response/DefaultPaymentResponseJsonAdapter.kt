/*
 * Reads and writes DefaultPaymentResponse JSON in Moshi's generated-adapter style. Each known
 * key's value goes to a String or Attribute adapter obtained from the Moshi instance, and unknown
 * keys are skipped. The object is built only after endObject.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class DefaultPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultPaymentResponse>() {
    /**
     * Position in this list is the branch number in fromJson: 0 for "method" and 1 for
     * "attribute".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method", "attribute")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")

    /**
     * Converts the nullable Attribute stored under "attribute"; a JSON null there yields a null
     * attribute.
     */
    private val DefaultModeAdapter: JsonAdapter<Attribute?> =
        moshi.adapter(Attribute::class.java, emptySet(), "attribute")

    override fun fromJson(reader: JsonReader): DefaultPaymentResponse {
        var method: String? = null
        var attribute: Attribute? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "method" appears twice, the later value overwrites the earlier one; a JSON
                // null throws immediately.
                0 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                }
                1 -> {
                    attribute = DefaultModeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"attribute":null} passes the loop but throws missingProperty here, because
        // method was never set.
        return DefaultPaymentResponse(
            method = method ?: throw Util.missingProperty("method", "method", reader),
            attribute = attribute
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("attribute")
        DefaultModeAdapter.toJson(writer, value_.attribute)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultPaymentResponse)"
}
