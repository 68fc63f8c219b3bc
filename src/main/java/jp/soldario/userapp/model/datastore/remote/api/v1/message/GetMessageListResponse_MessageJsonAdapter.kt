/*
 * Reads and writes one Message object with the keys displayMessage, messageId and texts. Each key
 * is optional on input and keeps the model's default when missing, but a present null for any of
 * them throws. The displayMessage value is stored, yet reads of displayMessage go through the
 * model's getter, which derives it from texts. So toJson writes the derived text rather than what
 * was read.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GetMessageListResponse_MessageJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListResponse.Message>() {

    /**
     * The order sets the indices the when branches match: 0 is displayMessage, 1 is messageId and
     * 2 is texts.
     */
    private val options: Options = Options.of("displayMessage", "messageId", "texts")

    /**
     * One String adapter serves both displayMessage and messageId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayMessage")

    private val listOfTextAdapter: JsonAdapter<List<GetMessageListResponse.Message.Text>> = moshi.adapter(Types.newParameterizedType(List::class.java, GetMessageListResponse.Message.Text::class.java), emptySet(), "texts")

    override fun fromJson(reader: JsonReader): GetMessageListResponse.Message {
        var displayMessage: String? = null
        var messageId: String? = null
        var texts: List<GetMessageListResponse.Message.Text>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayMessage = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayMessage", "displayMessage", reader)
                }

                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                }

                2 -> {
                    texts = listOfTextAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("texts", "texts", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMessageListResponse.Message().apply {
            if (displayMessage != null) {
                // Assigning here fills only the backing field; the custom getter never reads it.
                this.displayMessage = displayMessage
            }
            if (messageId != null) {
                this.messageId = messageId
            }
            // Example: {"texts":[{"languageCode":"x","messageText":"hi"}]} yields displayMessage
            // "hi", because a single text is chosen regardless of language.
            texts?.let {
                this.texts = it
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListResponse.Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayMessage")
        // Writes the getter's result, so with an empty texts list this is "" whatever value was
        // read.
        stringAdapter.toJson(writer, value_.displayMessage)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("texts")
        listOfTextAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is 21 + 30 + 1, the length of the built text.
        return StringBuilder(52)
                .append("GeneratedJsonAdapter(").append("GetMessageListResponse.Message").append(')')
                .toString()
    }
}
