/*
 * Reads and writes one TicketHistoryResponse.Ticket as a JSON object with five keys. fromJson
 * scans the keys in any order and keeps each value it finds in a nullable local. Once the object
 * closes, it copies those values onto a new Ticket, so missing keys leave the class defaults in
 * place. One string adapter is shared by the three text fields, and the list adapter passes each
 * element to the adapter Moshi holds for Description. toJson always writes all five keys, in the
 * same order as options.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketHistoryResponse_TicketJsonAdapter(moshi: Moshi) : JsonAdapter<TicketHistoryResponse.Ticket>() {
    /**
     * The keys are listed alphabetically, giving description_list 0, expire_datetime 1,
     * obtain_datetime 2, status 3 and ticket_history_id 4. Inserting a key shifts the index of
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description_list",
        "expire_datetime", "obtain_datetime", "status", "ticket_history_id"
    )

    private val descriptionListAdapter: JsonAdapter<List<TicketHistoryResponse.Ticket.Description>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TicketHistoryResponse.Ticket.Description::class.java
            ), emptySet(), "descriptionList"
        )

    /**
     * This adapter is shared by expire_datetime, obtain_datetime and status. The trailing name
     * only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "expireDatetime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "ticketHistoryId"
    )

    /**
     * Each local stays null until its key is seen, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): TicketHistoryResponse.Ticket {
        reader.beginObject()
        var descriptionList: List<TicketHistoryResponse.Ticket.Description>? = null
        var expireDatetime: String? = null
        var obtainDatetime: String? = null
        var status: String? = null
        var ticketHistoryId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    descriptionList = descriptionListAdapter.fromJson(reader)
                    // For every key here, a value that is present but null is an error, unlike a
                    // missing key.
                    if (descriptionList == null) {
                        throw Util.unexpectedNull(
                            "descriptionList",
                            "description_list", reader
                        )
                    }
                }
                1 -> {
                    expireDatetime = stringAdapter.fromJson(reader)
                    if (expireDatetime == null) {
                        throw Util.unexpectedNull(
                            "expireDatetime",
                            "expire_datetime", reader
                        )
                    }
                }
                2 -> {
                    obtainDatetime = stringAdapter.fromJson(reader)
                    if (obtainDatetime == null) {
                        throw Util.unexpectedNull(
                            "obtainDatetime",
                            "obtain_datetime", reader
                        )
                    }
                }
                3 -> {
                    // status is kept as raw text. Ticket.isAvailable later treats any value other
                    // than "expired" or "used" as available.
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                4 -> {
                    ticketHistoryId = intAdapter.fromJson(reader)
                    if (ticketHistoryId == null) {
                        throw Util.unexpectedNull(
                            "ticketHistoryId",
                            "ticket_history_id", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to the Ticket initializers. For example, {"ticket_history_id":5}
        // gives id 5, an empty descriptionList, empty date strings and an empty status, and that
        // empty status makes isAvailable true. The dates are copied as text and never parsed.
        val result = TicketHistoryResponse.Ticket()
        result.descriptionList = descriptionList ?: result.descriptionList
        result.expireDatetime = expireDatetime ?: result.expireDatetime
        result.obtainDatetime = obtainDatetime ?: result.obtainDatetime
        result.status = status ?: result.status
        result.ticketHistoryId = ticketHistoryId ?: result.ticketHistoryId
        return result
    }

    override fun toJson(writer: JsonWriter, value: TicketHistoryResponse.Ticket?) {
        // A null ticket is rejected instead of being written as JSON null. A caller that needs
        // null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description_list")
        descriptionListAdapter.toJson(writer, value.descriptionList)
        writer.name("expire_datetime")
        stringAdapter.toJson(writer, value.expireDatetime)
        writer.name("obtain_datetime")
        stringAdapter.toJson(writer, value.obtainDatetime)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("ticket_history_id")
        intAdapter.toJson(writer, value.ticketHistoryId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TicketHistoryResponse.Ticket" + ")"
    }

}
