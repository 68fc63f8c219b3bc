/*
 * Maps GetMessageListText to and from a JSON object with "languageCode" and "messageText". The
 * language code goes through whatever adapter Moshi supplies for LanguageCode, and the text goes
 * through the String adapter. fromJson accepts keys in any order, ignores unknown ones, and fails
 * on a null or absent value for either field.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class GetMessageListTextJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListText>() {
    /**
     * This order fixes the indices 0 and 1 used by the when in fromJson; reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "messageText")

    /**
     * How a LanguageCode is spelled in JSON is decided by that adapter, not here.
     */
    private val languageCodeAdapter: JsonAdapter<LanguageCode> = moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

    private val messageTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageText")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetMessageListText").append(')')
    }

    override fun fromJson(reader: JsonReader): GetMessageListText = reader.run {
        beginObject()
        var languageCode1: LanguageCode? = null
        var messageText1: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    languageCode1 = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                }
                1 -> {
                    // An empty string is a valid messageText; only JSON null is rejected.
                    messageText1 = messageTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageText", "messageText", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps the reader aligned. For example, in
                    // {"id":1,"messageText":"hi"}, "id" and its value are dropped before
                    // messageText is matched.
                    reader.skipValue()
                }
            }
        }

        endObject()

        // languageCode is checked first, so an object lacking both keys reports languageCode.
        val result = GetMessageListText(
            languageCode = languageCode1 ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            messageText = messageText1 ?: throw Util.missingProperty("messageText", "messageText", reader)
        )

        result
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing always emits both keys, in this fixed order.
        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.name("messageText")
        messageTextAdapter.toJson(writer, value_.messageText)
        writer.endObject()
    }
}
