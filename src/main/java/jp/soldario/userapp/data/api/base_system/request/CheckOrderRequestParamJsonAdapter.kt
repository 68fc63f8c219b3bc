/*
 * Converts CheckOrderRequestParam to and from JSON, mapping the body property to the "CheckOrder"
 * key. The nested object is handed to the Body adapter that Moshi resolves when this adapter is
 * built.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import java.io.IOException

class CheckOrderRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<CheckOrderRequestParam>() {
    /**
     * selectName returns 0 for "CheckOrder" and -1 for any other key, which selects the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CheckOrder")

    private val bodyAdapter: JsonAdapter<CheckOrderRequestParam.Body> = moshi.adapter(CheckOrderRequestParam.Body::class.java, emptySet(), "body")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CheckOrderRequestParam {
        var body: CheckOrderRequestParam.Body? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for CheckOrder throws at once, naming both the property and the key.
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "CheckOrder", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null body at this point means "CheckOrder" never appeared, so a missing-property error
        // is raised instead of building the object.
        return CheckOrderRequestParam(
            body = body ?: throw Util.missingProperty("body", "CheckOrder", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CheckOrderRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CheckOrder")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("CheckOrderRequestParam").append(')')
        .toString()
}
