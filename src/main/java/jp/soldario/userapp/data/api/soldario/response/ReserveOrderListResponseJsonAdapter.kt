/*
 * Converts ReserveOrderListResponse to and from a JSON object that holds one array under
 * reserve_order_list. The element type is built with Types.newParameterizedType so that Moshi can
 * find an adapter for List of ReserveOrderResponse, and that adapter parses or writes each
 * element. fromJson requires the key and rejects null for it; toJson writes it back.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ReserveOrderListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReserveOrderListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_order_list")

    /**
     * Resolving the list adapter once at construction keeps each fromJson call from repeating the
     * lookup.
     */
    private val listAdapter: JsonAdapter<List<ReserveOrderResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReserveOrderResponse::class.java
            ), emptySet(), "reserveOrderResponseList"
        )

    /**
     * An empty array yields an empty list and passes, whereas a missing key or
     * "reserve_order_list": null throws; any other key is skipped.
     */
    override fun fromJson(reader: JsonReader): ReserveOrderListResponse {
        var reserveOrderResponseList: List<ReserveOrderResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reserveOrderResponseList = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserveOrderResponseList", "reserve_order_list",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReserveOrderListResponse(
            reserveOrderResponseList = reserveOrderResponseList
                ?: throw Util.missingProperty(
                    "reserveOrderResponseList",
                    "reserve_order_list", reader
                )
        )
    }

    /**
     * Null input throws rather than being written as JSON null; callers needing null wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ReserveOrderListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_order_list")
        listAdapter.toJson(writer, value.reserveOrderResponseList)
        writer.endObject()
    }

    /**
     * 46 is the length of GeneratedJsonAdapter(ReserveOrderListResponse): 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ReserveOrderListResponse").append(')')
    }
}
