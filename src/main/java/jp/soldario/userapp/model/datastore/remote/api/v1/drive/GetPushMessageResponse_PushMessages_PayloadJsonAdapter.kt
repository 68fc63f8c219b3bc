/*
 * Converts a Payload to and from a JSON object with keys chandedIndex, orderNo and
 * statusChangedFor, using a nullable Integer adapter, the String adapter and Moshi's adapter for
 * Any. orderNo must be a non-null string when present, while the other two accept JSON null.
 * Reading skips unknown keys and uses flags to track whether each nullable key appeared, so an
 * explicit null is still applied to the new instance.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPushMessageResponse_PushMessages_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPushMessageResponse.PushMessages.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chandedIndex", "orderNo",
        "statusChangedFor")
    /**
     * Int::class.javaObjectType requests the boxed Integer type so the adapter can return null for
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
        "chandedIndex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderNo")
    /**
     * Moshi's Any adapter reads whatever JSON is present into maps, lists, strings, Doubles,
     * booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(),
        "statusChangedFor")
    override fun toString(): String {
        return buildString(65) {
            append("GeneratedJsonAdapter(")
            append("GetPushMessageResponse.PushMessages.Payload")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPushMessageResponse.PushMessages.Payload?) {
        if (value == null) {
            throw(NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("chandedIndex")
        nullableIntAdapter.toJson(writer, value.chandedIndex)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("statusChangedFor")
        // Null fields are passed on as nulls; whether the key then appears depends on the writer's
        // serializeNulls setting.
        nullableAnyAdapter.toJson(writer, value.statusChangedFor)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPushMessageResponse.PushMessages.Payload {
        reader.beginObject()
        var chandedIndex: Int? = null
        var orderNo: String? = null
        var statusChangedFor: Any? = null
        var chandedIndexSet: Boolean = false
        var statusChangedForSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chandedIndex = nullableIntAdapter.fromJson(reader)
                    // The flag records that the key was present even when its value was null.
                    chandedIndexSet = true
                }
                1 -> orderNo = stringAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("orderNo",
                    "orderNo", reader))
                2 -> {
                    statusChangedFor = nullableAnyAdapter.fromJson(reader)
                    statusChangedForSet = true
                }
            }
        }
        reader.endObject()
        return GetPushMessageResponse.PushMessages.Payload().let {
            // Only keys seen in the JSON overwrite defaults, so {"orderNo":"A1"} leaves
            // chandedIndex and statusChangedFor at their initial values.
            if (chandedIndexSet) {
                it.chandedIndex = chandedIndex
            }
            it.orderNo = orderNo ?: it.orderNo
            if (statusChangedForSet) {
                it.statusChangedFor = statusChangedFor
            }
            it
        }
    }
}
