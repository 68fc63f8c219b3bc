/*
 * Pairs a callback name with its parsed JSON payload; callback URLs are recognised by a fixed
 * prefix.
 */
package app.bridge.callback

import org.json.JSONObject

data class Callback(
    val callbackName: String,
    val data: JSONObject
) {
    companion object {
        fun isCallbackUrl(url: String): Boolean = url.startsWith("karte-tracker-callback://")
        /**
         * Throws JSONException unless data parses as a JSON object.
         */
        fun parseCallback(name: String, data: String): Callback = Callback(
            name,
            JSONObject(data)
        )
    }
}
