/*
 * Maps TaxiService to and from a JSON object with the keys "id" and "isEnabled". fromJson collects
 * values into nullable locals while scanning keys in any order and drops unrecognised entries. It
 * then requires both keys to be present before constructing the object. toJson always emits "id"
 * then "isEnabled" through the same shared string and boolean adapters.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class TaxiServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaxiService>() {
    /**
     * selectName returns 0 for "id" and 1 for "isEnabled"; the when branches depend on this index
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isEnabled")

    public override fun fromJson(reader: JsonReader): TaxiService {
        var id: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null fails here at once, and a repeated "id" keeps the last
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                    "isEnabled", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"isEnabled":true} reaches here with id null and throws missingProperty
        // for "id".
        return TaxiService(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TaxiService?) {
        // Callers that need null output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 + 11 + 1, the exact length of the resulting label.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TaxiService").append(')')
    }
}
