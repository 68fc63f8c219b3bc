/*
 * Converts a JSON object with a single reserve_order_list key to and from
 * GetReserveOrderListResponse. Reading uses the options table to find that key, delegates the
 * array to a list adapter and skips every other key. Writing emits the one key and then the list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.ReserveOrder

class GetReserveOrderListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReserveOrderListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_order_list")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for each
     * ReserveOrder; a bare List class would leave the element type unknown.
     */
    private val reserveOrderListAdapter: JsonAdapter<List<ReserveOrder>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReserveOrder::class.java), emptySet(),
                    "reserveOrderList")

    override fun fromJson(reader: JsonReader): GetReserveOrderListResponse {
        var localReserveOrderList: List<ReserveOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list throws here rather than producing a missing-property
                // error later.
                0 -> localReserveOrderList = reserveOrderListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reserveOrderList", "reserve_order_list", reader)

                -1 -> {
                    // Unknown keys are consumed as a name and value pair so the next hasNext sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array yields an empty list and passes; only an absent key throws.
        val reserveOrderList = localReserveOrderList ?: throw Util.missingProperty("reserveOrderList", "reserve_order_list", reader)
        return GetReserveOrderListResponse(reserveOrderList)
    }

    override fun toJson(writer: JsonWriter, value_: GetReserveOrderListResponse?) {
        if (value_ == null) {
            // Null responses must go through nullSafe() rather than reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("reserve_order_list")
            reserveOrderListAdapter.toJson(writer, value_.reserveOrderList)
            endObject()
        }
    }

    /**
     * The capacity of 49 equals the 21 + 27 + 1 characters appended.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(").append("GetReserveOrderListResponse").append(')').
            toString()
}
