/*
 * Reads and writes one Text object with the keys languageCode and messageText. Missing keys keep
 * the empty-string defaults and unknown keys are skipped, while an explicit null for either key
 * throws. When a message has several texts, Message.displayMessage compares the languageCode read
 * here with the application context's language.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetMessageListResponse_Message_TextJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListResponse.Message.Text>() {

    /**
     * selectName gives 0 for languageCode, 1 for messageText and -1 otherwise, matching the when
     * branches.
     */
    private val options: Options = Options.of("languageCode", "messageText")

    /**
     * Shared by both fields, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

    override fun fromJson(reader: JsonReader): GetMessageListResponse.Message.Text {
        // Null after the loop means the key was absent, since a null value throws at once.
        var languageCode: String? = null
        var messageText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    languageCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                }

                1 -> {
                    messageText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messageText", "messageText", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"messageText":"hi"} gives languageCode "" and messageText "hi".
        return GetMessageListResponse.Message.Text().apply {
            if (languageCode != null) {
                this.languageCode = languageCode
            }
            if (messageText != null) {
                this.messageText = messageText
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListResponse.Message.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is 21 + 35 + 1, the length of the built text.
        return StringBuilder(57)
                .append("GeneratedJsonAdapter(").append("GetMessageListResponse.Message.Text").append(')')
                .toString()
    }
}
