/*
 * Maps JSON with the keys ticket_list and total_count to and from TicketHistoryResponse. fromJson
 * collects the values into nullable locals, then creates an empty response and copies over only
 * the values that were present. Because of this, a missing key keeps the class default instead of
 * failing. Each ticket in the list is decoded by the adapter that Moshi supplies for
 * TicketHistoryResponse.Ticket.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketHistoryResponse>() {
    /**
     * selectName returns 0 for ticket_list and 1 for total_count, which matches the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_list", "total_count")

    /**
     * A parameterized List<Ticket> type makes Moshi resolve a list adapter that passes each
     * element to its adapter for Ticket.
     */
    private val ticketListAdapter: JsonAdapter<List<TicketHistoryResponse.Ticket>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TicketHistoryResponse.Ticket::class.java
        ), emptySet(), "ticketList"
    )

    private val totalCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "totalCount"
    )

    override fun fromJson(reader: JsonReader): TicketHistoryResponse {
        reader.beginObject()
        var ticketList: List<TicketHistoryResponse.Ticket>? = null
        var totalCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ticketList = ticketListAdapter.fromJson(reader)
                    // An explicit JSON null for either key throws, while a missing key is
                    // accepted.
                    if (ticketList == null) {
                        throw Util.unexpectedNull("ticketList", "ticket_list", reader)
                    }
                }
                1 -> {
                    totalCount = totalCountAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull(
                            "totalCount",
                            "total_count", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Defaults fill the gaps. {"total_count":2} gives totalCount 2 and an empty ticketList,
        // and {} gives 0 and an empty list. totalCount is never checked against the list size.
        val result = TicketHistoryResponse()
        result.ticketList = ticketList ?: result.ticketList
        result.totalCount = totalCount ?: result.totalCount
        return result
    }

    override fun toJson(writer: JsonWriter, value: TicketHistoryResponse?) {
        // A null response is rejected here, so writing JSON null needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_list")
        ticketListAdapter.toJson(writer, value.ticketList)
        writer.name("total_count")
        totalCountAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TicketHistoryResponse" + ")"
    }

}
