/*
 * Converts SendTextToDriverRequestParam.Body.Param, a one-key wrapper object of the form
 * {"parameter": {...}}, to and from JSON. The inner object is delegated to the Body.Parameter
 * adapter obtained from Moshi. fromJson and toJson use the same single key, so whatever toJson
 * writes, fromJson can read back.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SendTextToDriverRequestParam_Body_ParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendTextToDriverRequestParam.Body.Param>() {
    val options: JsonReader.Options = JsonReader.Options.of("parameter")

    val parameterAdapter:
            JsonAdapter<SendTextToDriverRequestParam.Body.Parameter> =
        moshi.adapter<SendTextToDriverRequestParam.Body.Parameter>(
            SendTextToDriverRequestParam.Body.Parameter::class.java, emptySet(), "parameter")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SendTextToDriverRequestParam.Body.Param" + ")"

    /**
     * The parameter key is required and must not be null. {"parameter":null} fails with
     * unexpectedNull while the value is being read, and {} fails with missingProperty after the
     * object closes. Other keys are skipped, and a repeated parameter key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.Body.Param {
        var parameter: SendTextToDriverRequestParam.Body.Parameter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> parameter = this.parameterAdapter.fromJson(reader) ?: throw unexpectedNull("parameter",
                    "parameter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the value belonging to the key that skipName just consumed, so the
                    // loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendTextToDriverRequestParam.Body.Param(
                parameter = parameter ?: throw missingProperty("parameter", "parameter", reader)
        )
    }

    /**
     * A null Param throws NullPointerException instead of being written as JSON null; wrap the
     * adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam.Body.Param?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameter")
        this.parameterAdapter.toJson(writer, value_.parameter)
        writer.endObject()
    }
}
