/*
 * Converts GetOrderHistoryRequestParam to and from a JSON object whose only recognised key is
 * "GetOrderHistory". The nested object is handled by an adapter taken from the Moshi instance that
 * is passed in. Reading matches keys against a prebuilt Options list. Writing always names the
 * key, even when the nested value is null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetOrderHistoryRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetOrderHistory")

    private val nullableGetOrderHistoryParamAdapter: JsonAdapter<GetOrderHistoryRequestParam.GetOrderHistoryParam?> =
        moshi.adapter(GetOrderHistoryRequestParam.GetOrderHistoryParam::class.java,
            emptySet(), "GetOrderHistory")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryRequestParam").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOrderHistoryRequestParam {
        var getOrderHistoryRequestParam: GetOrderHistoryRequestParam.GetOrderHistoryParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 for "GetOrderHistory", or -1 for
            // any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the last value wins. If it never appears, the
                    // result wraps null.
                    getOrderHistoryRequestParam = nullableGetOrderHistoryParamAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryRequestParam(getOrderHistoryRequestParam)
    }

    override fun toJson(writer: JsonWriter, value: GetOrderHistoryRequestParam?) {
        // Only a non-null top-level value can be written; a null one throws at once.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetOrderHistory")
        nullableGetOrderHistoryParamAdapter.toJson(writer, value.GetOrderHistory)
        writer.endObject()
    }
}
