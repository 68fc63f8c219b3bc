/*
 * Converts GetMessageListResponse to and from a JSON object whose one required key, "messages",
 * holds an array of GetMessageListMessage. Each array element is passed to Moshi's adapter for
 * that type, so a failure inside any message aborts the whole response.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMessageListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListResponse>() {
    /**
     * Only "messages" is recognised; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val messagesAdapter: JsonAdapter<List<GetMessageListMessage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetMessageListMessage::class.java), emptySet(), "messages"
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetMessageListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetMessageListResponse = reader.run {
        beginObject()
        var messages1: List<GetMessageListMessage>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit "messages": null throws here. A missing key is different: it is
                    // only detected after the loop.
                    messages1 = messagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messages", "messages", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        endObject()

        // The constructor is called only once all keys are consumed and endObject has confirmed
        // that the object closed.
        val result = GetMessageListResponse(
            messages = messages1 ?: throw Util.missingProperty("messages", "messages", reader)
        )

        result
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly one key, so any extra fields the response arrived with are not
        // reproduced.
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
