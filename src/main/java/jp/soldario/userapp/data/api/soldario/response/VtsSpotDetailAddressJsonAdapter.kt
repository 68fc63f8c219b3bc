/*
 * Reads and writes VtsSpotDetailAddress as a JSON object with two required string keys, using one
 * Moshi String adapter for both. fromJson accepts the keys in any order and ignores extra ones,
 * and toJson writes address, then language.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class VtsSpotDetailAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VtsSpotDetailAddress>() {
    /**
     * Index 0 maps to address and index 1 to language in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(" + "VtsSpotDetailAddress" + ")"

    override fun fromJson(reader: JsonReader): VtsSpotDetailAddress {
        var address: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull immediately, and a repeated key
                // keeps its last value.
                0 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                    "address", reader)

                1 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language",
                    "language", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves unmatched names unread, so skipName must come before
                    // skipValue here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent, for example in {"address":"x"}, missingProperty is thrown for
        // language once the object has closed.
        return VtsSpotDetailAddress(
            address = address ?: throw missingProperty("address", "address", reader),
            language = language ?: throw missingProperty("language", "language", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VtsSpotDetailAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
