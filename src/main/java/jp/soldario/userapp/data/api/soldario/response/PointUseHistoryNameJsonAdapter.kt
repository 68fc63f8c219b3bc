/*
 * Reads and writes a PointUseHistoryName as a JSON object with name and language keys, both
 * required non-null strings. fromJson fills two nullable locals while scanning the keys and
 * ignores unknown ones. It builds the object only once both are present, and toJson writes them in
 * the same order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PointUseHistoryNameJsonAdapter(moshi: Moshi) : JsonAdapter<PointUseHistoryName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "language")

    /**
     * One String adapter serves both keys because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Given {"name":"A","language":"en","x":1}, x is skipped through the -1 branch and both fields
     * fill; given {"name":"A"}, the loop ends and missingProperty reports language.
     */
    override fun fromJson(reader: JsonReader): PointUseHistoryName {
        var name: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointUseHistoryName(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PointUseHistoryName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    /**
     * 41 equals the length of GeneratedJsonAdapter(PointUseHistoryName): 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PointUseHistoryName").append(')')
    }
}
