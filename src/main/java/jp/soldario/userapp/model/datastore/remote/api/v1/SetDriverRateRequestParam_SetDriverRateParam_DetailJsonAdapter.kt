/*
 * Moshi adapter for a single Detail entry, a pair of string fields named key and value. fromJson
 * builds a default Detail and copies over only the fields present in the JSON, so an absent key
 * leaves an empty string. A JSON null for either field throws instead. toJson always writes both
 * fields, key first.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class is generated.
 */
class SetDriverRateRequestParam_SetDriverRateParam_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<SetDriverRateRequestParam.SetDriverRateParam.Detail>() {
    /**
     * Index 0 selects key and index 1 selects value in the branches of fromJson.
     */
    private val options = JsonReader.Options.of("key", "value")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): SetDriverRateRequestParam.SetDriverRateParam.Detail {
        reader.beginObject()
        var key: String? = null
        var value_: String? = null
        // A repeated key overwrites the earlier value, so the last one wins.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key together with its whole value, including nested
                    // structures.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SetDriverRateRequestParam.SetDriverRateParam.Detail()
        // Example: {"key":"k"} yields a Detail with key k and value left as an empty string.
        result.key = key ?: result.key
        result.value = value_ ?: result.value
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SetDriverRateRequestParam.SetDriverRateParam.Detail?) {
        if (value_ == null) {
            // Only non-null entries can be written; a null Detail stops serialisation with this
            // exception.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 73) {
            append("GeneratedJsonAdapter(")
            append("SetDriverRateRequestParam.SetDriverRateParam.Detail")
            append(')')
        }
    }
}
