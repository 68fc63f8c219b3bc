/*
 * Maps a JSON object with address and language keys to LaunchConfigResponse.Spot.Address and back
 * through Moshi. Both keys are required and non-null. fromJson collects them in any order and
 * skips unknown keys, then checks that both are present only after the object closes. toJson
 * always writes address first, then language.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LaunchConfigResponse_Spot_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Spot.Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "language")

    /**
     * One String adapter handles both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "address")

    public override fun fromJson(reader: JsonReader): LaunchConfigResponse.Spot.Address {
        var address: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws with its path; a repeated key keeps its last
                // value.
                0 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                        "address", reader)
                1 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language",
                        "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are consumed whole, so the loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"address":"x"} the loop ends without language, so this throws for language.
        return LaunchConfigResponse.Spot.Address(
            address = address ?: throw missingProperty("address", "address", reader),
            language = language ?: throw missingProperty("language", "language", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Spot.Address?): Unit {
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

    /**
     * 55 = 21 + 33 + 1, the exact length of the result.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Spot.Address")
                .append(')')
        }
}
