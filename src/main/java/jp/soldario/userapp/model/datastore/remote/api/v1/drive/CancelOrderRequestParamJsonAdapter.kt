/*
 * Converts CancelOrderRequestParam to and from a JSON object with the single key CancelOrder. The
 * nested object is delegated to the adapter Moshi supplies for CancelOrderParam.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [CancelOrderRequestParam].
 */
class CancelOrderRequestParamJsonAdapter(moshi: Moshi):
    JsonAdapter<CancelOrderRequestParam>() {
    /**
     * selectName returns 0 for CancelOrder and -1 for any other key, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CancelOrder")
    private val cancelOrderParamAdapter: JsonAdapter<CancelOrderRequestParam.CancelOrderParam> =
        moshi.adapter(CancelOrderRequestParam.CancelOrderParam::class.java, emptySet(), "CancelOrder")

    override fun toJson(writer: JsonWriter, value_: CancelOrderRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CancelOrder")
        cancelOrderParamAdapter.toJson(writer, value_.CancelOrder)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancelOrderRequestParam {
        var cancelOrder: CancelOrderRequestParam.CancelOrderParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws, while a missing key leaves the default. If the key
                    // repeats, the last value read wins.
                    cancelOrder = cancelOrderParamAdapter.fromJson(reader)
                    if (cancelOrder == null) {
                        throw Util.unexpectedNull("CancelOrder", "CancelOrder", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole nested value, so unknown keys holding objects or arrays do
                    // not break the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelOrderRequestParam().apply {
            // Example: {} produces a param whose CancelOrder is a fresh default CancelOrderParam.
            this.CancelOrder = cancelOrder ?: this.CancelOrder
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderRequestParam)"
}
