/*
 * Converts GetTextHistoryResponse.Param.Parameter, an index and string value pair, to and from
 * JSON. Each key is read into a local variable. JSON nulls throw, unknown keys are skipped, and
 * missing keys keep the no-arg constructor's values. Writing emits "index" and then "value" every
 * time.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetTextHistoryResponse_Param_ParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTextHistoryResponse.Param.Parameter>() {

    /**
     * The order here ties selectName results to the branches below: "index" is 0 and "value" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "value")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "index")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("GetTextHistoryResponse.Param.Parameter").append(')')
            }

    /**
     * With input {"value":"abc"}, index is never set, so the returned Parameter keeps its
     * constructor index and has value "abc".
     */
    override fun fromJson(reader: JsonReader): GetTextHistoryResponse.Param.Parameter {
        var index: Int? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                // The null error names the property as "value__" and the JSON key as "value", so
                // the message text differs from the key as it appears on the wire.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetTextHistoryResponse.Param.Parameter().apply {
            this.index = index ?: this.index
            this.value = value ?: this.value
        }
    }

    /**
     * A null argument throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetTextHistoryResponse.Param.Parameter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
