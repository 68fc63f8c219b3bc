/*
 * Converts a prize Name entry, which holds a language and a name string, between JSON and
 * PrizeHistoryResponse.PrizeHistory.Prize.Name. Values are read into locals and then copied onto a
 * new instance.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeHistoryResponse_PrizeHistory_Prize_NameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrizeHistoryResponse.PrizeHistory.Prize.Name>() {
    /**
     * selectName yields 0 for language and 1 for name, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language",
        "name")

    /**
     * The single String adapter reads and writes both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "language")

    /**
     * A missing key keeps the Name default, an explicit null throws, and an unknown key is
     * skipped. For example, {"language":"en"} yields a Name whose name is left at its default.
     */
    override fun fromJson(reader: JsonReader): PrizeHistoryResponse.PrizeHistory.Prize.Name {
        var language: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeHistoryResponse.PrizeHistory.Prize.Name().apply {
            this.language = language ?: this.language
            this.name = name ?: this.name
        }
    }

    /**
     * Always writes both keys, language first. A null Name throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrizeHistoryResponse.PrizeHistory.Prize.Name?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 66 is 21 characters for the prefix, 44 for the class path and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("PrizeHistoryResponse.PrizeHistory.Prize.Name")
        append(')')
    }
}
