/*
 * Maps one language and name pair of the consolation entry to and from a two-key JSON object. Both
 * properties are non-null strings, so a JSON null for either one throws, while a missing key
 * leaves an empty string. Keys other than the two known ones are skipped on read, and writes
 * always emit language first, then name.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentPrizeListResponse_LosePrize_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPrizeListResponse.LosePrize.Name>() {
    /**
     * Index 0 is language and index 1 is name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "name")

    /**
     * Serves both properties; the name passed only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "language")

    override fun toString(): String = "GeneratedJsonAdapter(${"CurrentPrizeListResponse.LosePrize.Name"})"

    override fun fromJson(reader: JsonReader): CurrentPrizeListResponse.LosePrize.Name {
        var language: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name": "x", "extra": 1} gives an empty language and name x, because the
        // extra key was skipped.
        return CurrentPrizeListResponse.LosePrize.Name().apply {
            this.language = language ?: this.language
            this.name = name ?: this.name
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse.LosePrize.Name?) {
        // Null input is refused instead of being written as JSON null.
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
}
