/*
 * Holds the parsed message list. Each message carries its texts per language and picks one for
 * display through displayMessage.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import jp.soldario.userapp.TaxiApplication
import app.binding.adapter.languageCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMessageListResponse {
    /**
     * Defaults to empty so that a response without messages still reads as an empty list.
     */
    var messages: List<Message> = emptyList()
    @JsonClass(generateAdapter = true)
    class Message {
        var messageId = ""
        var texts: List<Text> = emptyList()
        @JsonClass(generateAdapter = true)
        class Text {
            var languageCode = ""
            var messageText = ""
        }

        // Always derived from texts: the only text, or the one matching the device language
        var displayMessage: String = ""
            get() {
                return when {
                    texts.isEmpty() -> ""
                    texts.size == 1 -> texts.single().messageText
                    else -> texts.firstOrNull {
                        it.languageCode == TaxiApplication.applicationContext.languageCode.toString()
                    }?.messageText ?: ""
                }
            }

    }
}
