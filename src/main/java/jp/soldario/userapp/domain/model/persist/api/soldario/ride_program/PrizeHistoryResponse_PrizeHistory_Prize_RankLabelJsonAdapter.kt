/*
 * Converts a prize RankLabel entry, which holds a label and a language string, between JSON and
 * PrizeHistoryResponse.PrizeHistory.Prize.RankLabel. Values are read into locals and then copied
 * onto a new instance.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeHistoryResponse_PrizeHistory_Prize_RankLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrizeHistoryResponse.PrizeHistory.Prize.RankLabel>() {
    /**
     * selectName yields 0 for label and 1 for language; the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
        "language")

    /**
     * The single String adapter handles both properties in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * A missing key keeps the RankLabel default, a JSON null throws, and unknown keys are skipped.
     * For example, {"label":"A","extra":1} sets label to A, discards extra and leaves language at
     * its default.
     */
    override fun fromJson(reader: JsonReader): PrizeHistoryResponse.PrizeHistory.Prize.RankLabel {
        var label: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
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
        return PrizeHistoryResponse.PrizeHistory.Prize.RankLabel().apply {
            this.label = label ?: this.label
            this.language = language ?: this.language
        }
    }

    /**
     * Always writes label and then language. A null RankLabel throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter,
        value: PrizeHistoryResponse.PrizeHistory.Prize.RankLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    /**
     * 71 is 21 characters for the prefix, 49 for the class path and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("PrizeHistoryResponse.PrizeHistory.Prize.RankLabel")
        append(')')
    }
}
