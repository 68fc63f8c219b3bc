/*
 * Reads and writes GetTextHistoryResponse as an object with one key, "messages", whose array is
 * converted through the adapter Moshi returns for List<Message>. Unknown keys are skipped, a
 * missing key leaves the empty default list, and an explicit null is an error.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GetTextHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTextHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * The List<Message> type is built with Types.newParameterizedType so Moshi can look up a
     * collection adapter for it.
     */
    private val listOfMessageAdapter:
            JsonAdapter<List<GetTextHistoryResponse.Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                GetTextHistoryResponse.Message::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): GetTextHistoryResponse {
        reader.beginObject()
        var messages: List<GetTextHistoryResponse.Message>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messages = listOfMessageAdapter.fromJson(reader)
                    // A JSON null for messages throws JsonDataException naming the field, so a
                    // null list never reaches the result.
                    if (messages == null) {
                        val exception: JsonDataException =
                            Util.unexpectedNull("messages", "messages",
                                    reader)
                        throw exception
                    }
                }
            }
        }
        reader.endObject()
        val result: GetTextHistoryResponse = GetTextHistoryResponse()
        // Reached only when the key never appeared; for example, {} parses to a response with an
        // empty message list.
        if (messages == null) {
            messages = result.messages
        }

        result.messages = messages
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetTextHistoryResponse?) {
        // A null response is rejected with a NullPointerException rather than written as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("GetTextHistoryResponse")
        append(')')
    }
}
