/*
 * Converts SendTextToDriverRequestParam, whose single "SendTextToDriver" key may hold null, to and
 * from JSON. Unlike the response adapters, this one accepts an explicit null. A separate flag
 * records whether the key was seen at all, so a missing key leaves the constructor's value
 * untouched. toJson always writes the key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendTextToDriverRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendTextToDriverRequestParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("SendTextToDriver")

    /**
     * This adapter is declared nullable, so a JSON null for "SendTextToDriver" is returned as null
     * rather than raising an error.
     */
    private val nullableSendTextToDriverParamAdapter: JsonAdapter<SendTextToDriverRequestParam.SendTextToDriverParam?> =
            moshi.adapter(SendTextToDriverRequestParam.SendTextToDriverParam::class.java, emptySet(),
            "SendTextToDriver")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SendTextToDriverRequestParam").append(')') }

    override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam {
        var sendTextToDriver: SendTextToDriverRequestParam.SendTextToDriverParam? = null
        // The flag separates "key present with null" from "key absent", which the null local alone
        // cannot do.
        var sendTextToDriver_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sendTextToDriver = nullableSendTextToDriverParamAdapter.fromJson(reader)
                    sendTextToDriver_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendTextToDriverRequestParam().apply {
            // For {"SendTextToDriver":null}, the flag is true and the field is set to null. For
            // {}, the flag stays false and the field keeps its constructor default.
            if (sendTextToDriver_set) {
                this.SendTextToDriver = sendTextToDriver
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SendTextToDriver")
        // The field value, null included, goes straight to the nullable adapter, so the key is
        // present in every output.
        nullableSendTextToDriverParamAdapter.toJson(writer, value_.SendTextToDriver)
        writer.endObject()
    }
}
