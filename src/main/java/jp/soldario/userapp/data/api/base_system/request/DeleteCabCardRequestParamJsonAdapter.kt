/*
 * Maps DeleteCabCardRequestParam to the JSON envelope {"DeleteCabCard": {...}}. The inner object
 * is handled by the DeleteCabCardParam adapter that Moshi resolves. It follows the same pattern as
 * the CheckOrder envelope adapter: read the one known key, skip all others, then require that key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import java.io.IOException

class DeleteCabCardRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCabCardRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DeleteCabCard")

    /**
     * The third argument labels this lookup in Moshi's errors. The JSON key itself stays
     * "DeleteCabCard".
     */
    private val bodyAdapter: JsonAdapter<DeleteCabCardParam> = moshi.adapter(DeleteCabCardParam::class.java, emptySet(), "body")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeleteCabCardRequestParam {
        var body: DeleteCabCardParam? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null DeleteCabCard value throws immediately. If the key repeats, the last
                // object read is kept.
                0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "DeleteCabCard", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets extra envelope fields pass without
                    // error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteCabCardRequestParam(
            body = body ?: throw Util.missingProperty("body", "DeleteCabCard", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeleteCabCardRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeleteCabCard")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(").append("DeleteCabCardRequestParam")
        .append(')').toString()
}
