/*
 * Converts one PushMessages entry to and from a JSON object with keys payload and pushType,
 * passing payload to the Payload adapter and pushType to Moshi's String adapter. Writing emits
 * both keys in that order; reading accepts them in any order, skips unknown keys and builds a
 * fresh PushMessages, so each missing key keeps the constructor default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPushMessageResponse_PushMessagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPushMessageResponse.PushMessages>() {
    /**
     * Indexes used by selectName below: 0 for payload, 1 for pushType, -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "pushType")
    private val payloadAdapter: JsonAdapter<GetPushMessageResponse.PushMessages.Payload> =
        moshi.adapter(GetPushMessageResponse.PushMessages.Payload::class.java, emptySet(), "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pushType")
    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("GetPushMessageResponse.PushMessages")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPushMessageResponse.PushMessages?) {
        if (value == null) {
            throw(NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("pushType")
        stringAdapter.toJson(writer, value.pushType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPushMessageResponse.PushMessages {
        reader.beginObject()
        var payload: GetPushMessageResponse.PushMessages.Payload? = null
        var pushType: String? = null
        // For {"pushType":"x","other":[1]} the loop sets pushType, skips other, and payload stays
        // null, so the result keeps a default Payload.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit nulls for either key throw instead of falling back to the default.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("payload", "payload",
                    reader))
                1 -> pushType = stringAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("pushType",
                    "pushType", reader))
            }
        }
        reader.endObject()
        return GetPushMessageResponse.PushMessages().let {
            // The elvis operator replaces only fields the JSON supplied; absent fields keep their
            // defaults.
            it.payload = payload ?: it.payload
            it.pushType = pushType ?: it.pushType
            it
        }
    }
}
