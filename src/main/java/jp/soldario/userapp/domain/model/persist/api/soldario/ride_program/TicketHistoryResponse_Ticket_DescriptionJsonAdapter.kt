/*
 * Converts JSON objects with "description" and "language" string keys into
 * TicketHistoryResponse.Ticket.Description and back, using Moshi's streaming reader and writer.
 * fromJson reads the keys in any order into local nullable variables and skips unknown keys. It
 * then builds a fresh instance and copies only the values it read, so absent keys keep the
 * instance's initial values. toJson writes both keys in a fixed order through one shared string
 * adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ## JsonAdapter for class TicketHistoryResponse.Ticket.Description
 * - [TicketHistoryResponse.Ticket.Description]クラスのJsonAdapter
 *
 */
class TicketHistoryResponse_Ticket_DescriptionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TicketHistoryResponse.Ticket.Description>() {

    /**
     * The position in this list sets what selectName returns: 0 for description and 1 for
     * language, which the when branches below rely on.
     */
    private val options = JsonReader.Options.of("description",
            "language")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): TicketHistoryResponse.Ticket.Description {
        reader.beginObject()
        var description: String? = null
        var language: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, naming both the property and the JSON key; it is
                // not treated like a missing key.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language", "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"language":"ja"} sets only language, so description keeps the value a new
        // Description starts with.
        return TicketHistoryResponse.Ticket.Description().apply {
            this.description = description ?: this.description
            this.language = language ?: this.language
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketHistoryResponse.Ticket.Description?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TicketHistoryResponse.Ticket.Description"})"
}
