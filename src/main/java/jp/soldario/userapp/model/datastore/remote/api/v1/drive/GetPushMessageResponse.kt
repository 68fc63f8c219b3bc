/*
 * Models the push message response as nested types, each marked so Moshi looks up its own adapter
 * class.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPushMessageResponse {
    var pushMessages: List<PushMessages> = listOf()

    @JsonClass(generateAdapter = true)
    class PushMessages {
        var payload: Payload = Payload()
        var pushType: String = ""

        @JsonClass(generateAdapter = true)
        class Payload {
            var chandedIndex: Int? = null
            var orderNo: String = ""
            /**
             * Typed Any? so any JSON shape can be held here.
             */
            var statusChangedFor: Any? = null
        }
    }
}
