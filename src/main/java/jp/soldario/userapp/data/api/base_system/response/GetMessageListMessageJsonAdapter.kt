/*
 * Reads and writes GetMessageListMessage as a JSON object with keys "messageId" and "texts",
 * handing each value to an adapter obtained from the shared Moshi. fromJson collects values in any
 * key order into nullable locals and skips unknown keys. It builds the object only after
 * endObject, so null or absent fields raise errors instead of giving partial results.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.MessageId

class GetMessageListMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListMessage>() {
    /**
     * Positions matter: selectName yields 0 for "messageId" and 1 for "texts", matching the when
     * branches below, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "texts")

    /**
     * MessageId is converted by whatever adapter the Moshi instance supplies for it; this class
     * does not decide its JSON shape.
     */
    private val messageIdAdapter: JsonAdapter<MessageId> = moshi.adapter(MessageId::class.java, emptySet(), "messageId")

    /**
     * Each element of the texts array is passed to Moshi's adapter for GetMessageListText, so a
     * failure in any one entry aborts the whole message.
     */
    private val textsAdapter: JsonAdapter<List<GetMessageListText>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetMessageListText::class.java), emptySet(), "texts"
    )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetMessageListMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): GetMessageListMessage = reader.run {
        beginObject()
        var messageId1: MessageId? = null
        var texts1: List<GetMessageListText>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    messageId1 = messageIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                }
                // Keys are matched by name, not position, so "texts" may come before "messageId".
                // An empty array gives an empty list.
                1 -> {
                    texts1 = textsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "texts", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        endObject()

        // Checks run in argument order, so when both keys are missing the error names messageId.
        val result = GetMessageListMessage(
            messageId = messageId1 ?: throw Util.missingProperty("messageId", "messageId", reader),
            texts = texts1 ?: throw Util.missingProperty("texts", "texts", reader)
        )

        result
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        // Keys are always written in the fixed order messageId then texts, whatever order they
        // were read in.
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("texts")
        textsAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }
}
