/*
 * Converts FcmTokenRequest to and from a JSON object with two required non-null string keys, token
 * and device_id. fromJson matches each key to an index in options and stores the decoded value in
 * a nullable local. It skips unknown keys and builds the object only after the whole object has
 * been consumed. toJson writes both keys in a fixed order through the one shared string adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FcmTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FcmTokenRequest>() {

    /**
     * Index 0 is token and index 1 is device_id, and the when branches in fromJson depend on this
     * order.
     */
    private val options = JsonReader.Options.of("token", "device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    override fun fromJson(reader: JsonReader): FcmTokenRequest {
        reader.beginObject()
        var token: String? = null
        var deviceId: String? = null

        while (reader.hasNext()) {
            // Example: {"token":"a","device_id":"d","x":1} gives FcmTokenRequest("a","d"), because
            // x matches -1 and is skipped. If a key repeats, its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "device_id", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and Util.missingProperty then throws.
        return FcmTokenRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FcmTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FcmTokenRequest)"
}
