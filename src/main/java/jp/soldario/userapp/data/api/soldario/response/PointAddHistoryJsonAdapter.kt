/*
 * Moshi adapter for PointAddHistory, which pairs a month string with a point total. fromJson
 * requires both month and total_point and ignores any other keys. toJson writes the two keys back
 * in the same order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PointAddHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PointAddHistory>() {
    /**
     * Indices 0 and 1 in fromJson follow this order. Reordering the names without changing the
     * branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("month", "total_point")

    private val monthAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "month")

    private val totalPointAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "totalPoint")

    public override fun fromJson(reader: JsonReader): PointAddHistory {
        var month: String? = null
        var totalPoint: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> {
                    // Null and absent are told apart. A JSON null throws here as unexpected, while
                    // a missing key is caught after the loop.
                    month = monthAdapter.fromJson(reader) ?: throw unexpectedNull("month", "month", reader)
                }

                1 -> {
                    totalPoint = totalPointAdapter.fromJson(reader) ?: throw unexpectedNull("totalPoint", "total_point", reader)
                }
            }
        }
        reader.endObject()
        // For example, an object holding only month ends the loop with totalPoint still null, and
        // this throws missingProperty for total_point.
        return PointAddHistory(
            month = month ?: throw missingProperty("month", "month", reader),
            totalPoint = totalPoint ?: throw missingProperty("totalPoint", "total_point", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PointAddHistory?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        monthAdapter.toJson(writer, value_.month)
        writer.name("total_point")
        totalPointAdapter.toJson(writer, value_.totalPoint)
        writer.endObject()
    }

    /**
     * 37 is 21 prefix characters, plus 15 for PointAddHistory, plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PointAddHistory").append(')')
    }
}
