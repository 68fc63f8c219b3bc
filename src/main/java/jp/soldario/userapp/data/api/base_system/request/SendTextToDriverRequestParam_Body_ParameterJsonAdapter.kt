/*
 * Converts SendTextToDriverRequestParam.Body.Parameter, an object with an integer index and a
 * string value, to and from JSON. fromJson collects both keys in any order and builds the
 * Parameter only after the object ends. toJson always writes index first, then value.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SendTextToDriverRequestParam_Body_ParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendTextToDriverRequestParam.Body.Parameter>() {
    /**
     * Branch numbers in fromJson follow this order: 0 is index and 1 is value.
     */
    val options: JsonReader.Options = JsonReader.Options.of("index", "value")

    val indexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "index")

    val valueAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SendTextToDriverRequestParam.Body.Parameter" + ")"

    /**
     * For example, {"value":"abc","index":2} fills value_ first and index second, giving index 2
     * and value "abc". {"index":2} reads fine but ends with missingProperty for value.
     * {"index":2,"value":null} fails with unexpectedNull as soon as the null is read.
     */
    override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.Body.Parameter {
        var index: Int? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> index = this.indexAdapter.fromJson(reader) ?: throw unexpectedNull("index",
                    "index", reader)
                1 -> value_ = this.valueAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value of an unrecognised key whose name skipName just consumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendTextToDriverRequestParam.Body.Parameter(
                index = index ?: throw missingProperty("index", "index", reader),
                value = value_ ?: throw missingProperty("value__", "value", reader)
        )
    }

    /**
     * A null Parameter throws NullPointerException rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam.Body.Parameter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        this.indexAdapter.toJson(writer, value_.index)
        writer.name("value")
        this.valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
