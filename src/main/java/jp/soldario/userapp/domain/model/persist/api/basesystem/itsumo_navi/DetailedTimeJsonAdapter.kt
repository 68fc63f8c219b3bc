/*
 * Reads and writes DetailedTime as a JSON object through Moshi. fromJson walks the object one key
 * at a time, matches each name against options, and reads the value with the double or int
 * adapter. It builds the data class only after the object is closed and every field has been seen.
 * toJson writes the same three keys back in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailedTimeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DetailedTime>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches 0, 1 and 2 in fromJson must keep this order.
     */
    private val options: Options = Options.of("time",
            "linkOffset",
            "linkLength")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(),
                    "time")

    /**
     * One adapter serves both linkOffset and linkLength.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
                    "linkOffset")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DetailedTime")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): DetailedTime {
        // Fields start as null so that a key missing from the input can be caught and reported by
        // missingProperty after the loop.
        var time: Double? = null
        var linkOffset: Int? = null
        var linkLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull. If the same key
                // appears twice, the later value overwrites the earlier one.
                0 ->
                    time = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("time", "time", reader)
                1 ->
                    linkOffset =
                            intAdapter.fromJson(reader) ?: throw unexpectedNull("linkOffset",
                                    "linkOffset", reader)
                2 ->
                    linkLength =
                            intAdapter.fromJson(reader) ?: throw unexpectedNull("linkLength",
                                    "linkLength", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step, so unknown
                    // keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailedTime(
                time = time ?: throw missingProperty("time", "time", reader),
                linkOffset = linkOffset ?: throw missingProperty("linkOffset", "linkOffset", reader),
                linkLength = linkLength ?: throw missingProperty("linkLength", "linkLength", reader)
        )
    }

    /**
     * Output always has all three keys, because every field is non-null in DetailedTime.
     */
    override fun toJson(writer: JsonWriter, value_: DetailedTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        doubleAdapter.toJson(writer, value_.time)
        writer.name("linkOffset")
        intAdapter.toJson(writer, value_.linkOffset)
        writer.name("linkLength")
        intAdapter.toJson(writer, value_.linkLength)
        writer.endObject()
    }
}
