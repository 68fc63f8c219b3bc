/*
 * Converts CancelOrderParam.Car to and from a JSON object with the single integer key carIndex.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [CancelOrderRequestParam.CancelOrderParam.Car].
 */
class CancelOrderRequestParam_CancelOrderParam_CarJsonAdapter(moshi: Moshi):
    JsonAdapter<CancelOrderRequestParam.CancelOrderParam.Car>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carIndex")
    /**
     * Uses the primitive int adapter, so a JSON null or a non-integer number such as 1.5 fails
     * rather than converting.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "carIndex")

    override fun toJson(writer: JsonWriter, value_: CancelOrderRequestParam.CancelOrderParam.Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes carIndex, including a value of 0.
        writer.beginObject()
        writer.name("carIndex")
        intAdapter.toJson(writer, value_.carIndex)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancelOrderRequestParam.CancelOrderParam.Car {
        // Held as Int? so that an absent key can be told apart from a value of 0.
        var carIndex: Int? = null
        reader.beginObject()
        // If carIndex repeats, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carIndex = intAdapter.fromJson(reader)
                    if (carIndex == null) {
                        throw Util.unexpectedNull("carIndex", "carIndex", reader)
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
        // Example: {"carIndex":2} gives 2, while {} or {"other":5} leaves the default 0.
        return CancelOrderRequestParam.CancelOrderParam.Car().apply {
            this.carIndex = carIndex ?: this.carIndex
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderRequestParam.CancelOrderParam.Car)"
}
