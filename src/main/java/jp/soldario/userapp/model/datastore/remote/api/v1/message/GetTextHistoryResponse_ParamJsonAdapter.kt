/*
 * Converts GetTextHistoryResponse.Param, an object with a single "parameter" key, to and from
 * JSON. The nested value is delegated to Moshi's adapter for Param.Parameter. Reading rejects a
 * JSON null and skips unknown keys. If "parameter" is absent, the result keeps the default set by
 * the no-arg Param constructor.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetTextHistoryResponse_ParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTextHistoryResponse.Param>() {

    /**
     * Only "parameter" matches, as index 0. Every other key takes the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameter")

    private val parameterAdapter: JsonAdapter<GetTextHistoryResponse.Param.Parameter> =
            moshi.adapter(GetTextHistoryResponse.Param.Parameter::class.java, emptySet(), "parameter")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("GetTextHistoryResponse.Param").append(')') }

    override fun fromJson(reader: JsonReader): GetTextHistoryResponse.Param {
        var parameter: GetTextHistoryResponse.Param.Parameter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parameter = parameterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameter",
                        "parameter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetTextHistoryResponse.Param().apply {
            // The constructor default survives only when the key is missing, because an explicit
            // null has already thrown.
            this.parameter = parameter ?: this.parameter
        }
    }

    /**
     * Writing always emits the "parameter" key, and a null Param is refused outright.
     */
    override fun toJson(writer: JsonWriter, value_: GetTextHistoryResponse.Param?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameter")
        parameterAdapter.toJson(writer, value_.parameter)
        writer.endObject()
    }
}
