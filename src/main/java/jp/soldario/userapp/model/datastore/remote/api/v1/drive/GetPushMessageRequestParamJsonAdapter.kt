/*
 * Converts a GetPushMessageRequestParam to and from a JSON object with one key, GetPushMessage,
 * whose value goes through the Moshi adapter for the nested GetPushMessageParam type. Reading
 * skips unknown keys and fills a freshly constructed instance, so a missing key leaves the
 * constructor's value in place.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPushMessageRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetPushMessageRequestParam>() {
    /**
     * selectName returns 0 for GetPushMessage and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetPushMessage")
    private val getPushMessageParamAdapter:
    JsonAdapter<GetPushMessageRequestParam.GetPushMessageParam> =
        moshi.adapter(GetPushMessageRequestParam.GetPushMessageParam::class.java, emptySet(),
            "GetPushMessage")
    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(").append("GetPushMessageRequestParam").append(')') }
    }

    override fun toJson(writer: JsonWriter, value: GetPushMessageRequestParam?) {
        // A null argument is rejected instead of being written as JSON null.
        if (value == null) {
            throw(NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("GetPushMessage")
        getPushMessageParamAdapter.toJson(writer, value.GetPushMessage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPushMessageRequestParam {
        reader.beginObject()
        var getPushMessage: GetPushMessageRequestParam.GetPushMessageParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so an extra entry like
                    // "debug":1 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is an error, and if the key repeats, the last value wins.
                0 -> getPushMessage =
                    getPushMessageParamAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("GetPushMessage",
                        "GetPushMessage",
                        reader))
            }
        }
        reader.endObject()
        return GetPushMessageRequestParam().let {
            it.GetPushMessage = getPushMessage ?: it.GetPushMessage
            it
        }
    }
}
