/*
 * Converts GetPushMessageResponse to and from a JSON object with one key, pushMessages, whose
 * array goes through a Moshi list adapter that uses the PushMessages adapter for each element.
 * Reading ignores unknown keys and, when pushMessages is absent, returns the empty list the
 * constructor sets.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPushMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPushMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushMessages")
    /**
     * Types.newParameterizedType builds the List<PushMessages> type at runtime so Moshi can supply
     * a list adapter bound to that element type.
     */
    private val listOfPushMessagesAdapter: JsonAdapter<List<GetPushMessageResponse.PushMessages>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GetPushMessageResponse.PushMessages::class.java), emptySet(), "pushMessages")
    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(").append("GetPushMessageResponse").append(')') }
    }

    override fun toJson(writer: JsonWriter, value: GetPushMessageResponse?) {
        // Null is refused here; callers that need null output must use nullSafe().
        if (value == null) {
            throw(NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("pushMessages")
        listOfPushMessagesAdapter.toJson(writer, value.pushMessages)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPushMessageResponse {
        reader.beginObject()
        var pushMessages: List<GetPushMessageResponse.PushMessages>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // "pushMessages":null is rejected while {} yields an empty list, and a failure in
                // any element aborts the whole read.
                0 -> pushMessages =
                    listOfPushMessagesAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("pushMessages",
                        "pushMessages", reader))
            }
        }
        reader.endObject()
        return GetPushMessageResponse().let {
            it.pushMessages = pushMessages ?: it.pushMessages
            it
        }
    }
}
