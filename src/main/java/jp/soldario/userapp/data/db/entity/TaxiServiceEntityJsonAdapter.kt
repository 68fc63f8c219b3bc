/*
 * Converts TaxiServiceEntity to and from a JSON object with the keys "serviceId" and "isEnabled".
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and builds the entity
 * only after the object closes. toJson writes both keys in a fixed order. Both directions share
 * the string and boolean adapters taken from the Moshi instance at construction.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class TaxiServiceEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaxiServiceEntity>() {
    /**
     * Order matters: selectName returns 0 for "serviceId" and 1 for "isEnabled", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isEnabled")

    public override fun fromJson(reader: JsonReader): TaxiServiceEntity {
        // Null here means "not seen yet", because a JSON null value is rejected inside the loop by
        // unexpectedNull.
        var serviceId: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
                    "serviceId", reader)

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
        // For example, {"serviceId":"a"} arrives here with isEnabled still null and throws
        // missingProperty.
        return TaxiServiceEntity(
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TaxiServiceEntity?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    /**
     * A capacity of 39 is 21 + 17 + 1 characters for the three appended parts, so the builder
     * never grows.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TaxiServiceEntity").append(')')
    }
}
