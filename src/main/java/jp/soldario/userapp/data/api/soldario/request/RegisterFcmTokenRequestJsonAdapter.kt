/*
 * Converts RegisterFcmTokenRequest to and from a two-key JSON object holding token and device_id,
 * using Moshi. One String adapter serves both keys. fromJson gathers them, skips unknown keys, and
 * throws if either is null or absent. toJson writes token and then device_id.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RegisterFcmTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterFcmTokenRequest>() {
    /**
     * token is index 0 and device_id is index 1 for the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "device_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RegisterFcmTokenRequest {
        var token: String? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                // The error names both the property deviceId and its JSON key device_id.
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId",
                    "device_id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the closing brace is consumed, so a missing
        // device_id is reported once the whole object has been read.
        reader.endObject()
        return RegisterFcmTokenRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterFcmTokenRequest?) {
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

    /**
     * Capacity 45 covers the 21 + 23 + 1 appended characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RegisterFcmTokenRequest").append(')')
    }
}
