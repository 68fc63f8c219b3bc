/*
 * Converts a FlatRateFee to and from a JSON object holding a string time_type and an integer fee.
 * Both keys are required and may not be null, and any other key is skipped. For example,
 * {"time_type": "x", "fee": 100, "note": 1} reads as FlatRateFee("x", 100). Dropping fee instead
 * fails with a missing property error.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class LaunchConfigResponse_Capability_FlatRateFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Capability.FlatRateFee>() {
    /**
     * Index 0 maps to time_type and index 1 to fee in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time_type", "fee")

    private val timeTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "timeType")

    private val feeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    /**
     * A JSON null for either key throws inside the loop. An absent key throws only when the result
     * is built, after the closing brace.
     */
    override fun fromJson(reader: JsonReader): LaunchConfigResponse.Capability.FlatRateFee {
        var timeType: String? = null
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeType = timeTypeAdapter.fromJson(reader)
                    if (timeType == null) {
                        throw Util.unexpectedNull("timeType", "time_type", reader)
                    }
                }
                1 -> {
                    fee = feeAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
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
        return LaunchConfigResponse.Capability.FlatRateFee(
            timeType = timeType ?: throw Util.missingProperty("timeType", "time_type", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    /**
     * Writes both keys in options order, so the output reads back through fromJson unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Capability.FlatRateFee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_type")
        timeTypeAdapter.toJson(writer, value_.timeType)
        writer.name("fee")
        feeAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }

    /**
     * 65 is the exact output length: 21 for the prefix, 43 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Capability.FlatRateFee").append(')')
    }
}
