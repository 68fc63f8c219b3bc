/*
 * Maps a JSON object with name and language keys to LaunchConfigResponse.Spot.Name and back
 * through Moshi. Both values are required, non-null strings. fromJson accepts the keys in any
 * order and ignores unknown ones, then checks presence after endObject. toJson always writes name
 * first, then language.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LaunchConfigResponse_Spot_NameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Spot.Name>() {
    /**
     * selectName returns 0 for "name" and 1 for "language", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "language")

    /**
     * One String adapter decodes both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    public override fun fromJson(reader: JsonReader): LaunchConfigResponse.Spot.Name {
        var name: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here with the field's path; if a key repeats, the
                // last value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                1 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language",
                        "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key surfaces only here, after the whole object is read; e.g. {"language":"en"}
        // throws for name.
        return LaunchConfigResponse.Spot.Name(
            name = name ?: throw missingProperty("name", "name", reader),
            language = language ?: throw missingProperty("language", "language", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Spot.Name?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    /**
     * 52 = 21 + 30 + 1, the exact length of the result.
     */
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Spot.Name")
                .append(')')
        }
}
