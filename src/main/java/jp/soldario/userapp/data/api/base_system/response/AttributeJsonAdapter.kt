/*
 * Reads and writes Attribute as a JSON object with three optional string keys that share one
 * nullable String adapter. Unlike the required-field adapters beside it, fromJson never throws for
 * a missing or null key: the local variable stays null and is passed straight to the constructor.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute>() {

    private val options =
        JsonReader.Options.of(
            "zenmeDexKaiinId",
            "cabKaiinId",
            "billingPaymentId"
        )

    private val adapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "zenmeDexKaiinId"
    )

    override fun fromJson(reader: JsonReader): Attribute {
        var zenmeDexKaiinId: String? = null
        var cabKaiinId: String? = null
        var billingPaymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last occurrence wins, so a later null replaces an earlier
                // string.
                0 -> zenmeDexKaiinId = adapter.fromJson(reader)
                1 -> cabKaiinId = adapter.fromJson(reader)
                2 -> billingPaymentId = adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Attribute(
            zenmeDexKaiinId = zenmeDexKaiinId,
            cabKaiinId = cabKaiinId,
            billingPaymentId = billingPaymentId
        )
    }

    override fun toJson(writer: JsonWriter, value: Attribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenmeDexKaiinId")
        // Null properties go to the String adapter unchanged, after their names have already been
        // written.
        adapter.toJson(writer, value.zenmeDexKaiinId)
        writer.name("cabKaiinId")
        adapter.toJson(writer, value.cabKaiinId)
        writer.name("billingPaymentId")
        adapter.toJson(writer, value.billingPaymentId)
        writer.endObject()
    }

    /**
     * 31 is 21 for the prefix, 9 for "Attribute" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Attribute").append(')')
    }
}
