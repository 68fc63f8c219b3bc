/*
 * Reads and writes GetMessageListResponse as {"messages":[...]}. Each element goes to the Moshi
 * adapter for Message through a List type built with Types.newParameterizedType. A missing
 * messages key keeps the default empty list, while a null value throws.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GetMessageListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListResponse>() {

    /**
     * Index 0 of these options is messages; selectName gives -1 for every other key.
     */
    private val options: Options = Options.of("messages")

    private val listOfMessageAdapter: JsonAdapter<List<GetMessageListResponse.Message>> = moshi.adapter(Types.newParameterizedType(List::class.java, GetMessageListResponse.Message::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): GetMessageListResponse {
        // Stays null only when the key is absent, because a null JSON value throws instead of
        // being assigned.
        var messages: List<GetMessageListResponse.Message>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messages = listOfMessageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messages", "messages", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} both give the default empty messages list, while
        // {"messages":[]} assigns a newly parsed empty list.
        return GetMessageListResponse().apply {
            messages?.let {
                this.messages = it
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is 21 + 22 + 1, the length of the built text.
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(").append("GetMessageListResponse").append(')')
                .toString()
    }
}
