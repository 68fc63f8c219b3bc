/*
 * Converts GetTextHistoryResponse.Message to and from JSON with Moshi. fromJson reads each known
 * key into its own local variable, rejects explicit JSON nulls and skips unknown keys, then builds
 * a fresh Message and copies over only the values it actually read. Keys that are absent keep
 * whatever the no-arg Message constructor sets. toJson always writes all eight keys in one fixed
 * order. The "parameters" list is handed to whatever adapter Moshi supplies for
 * List<GetTextHistoryResponse.Param>, and "sendDate" to the one it supplies for Date.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GetTextHistoryResponse_MessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTextHistoryResponse.Message>() {

    /**
     * selectName returns the position of a key in this list, so the order must match the when
     * branches in fromJson. For example, "fromCode" is 2 and "sendDate" is 7. Reordering these
     * names without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "displaySendData",
            "fromCode", "messageId", "messageText", "parameters", "radioNo", "sendDate")

    /**
     * A single String adapter is shared by companyCode, displaySendData, messageId, messageText
     * and radioNo.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "companyCode")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "fromCode")

    /**
     * Types.newParameterizedType describes List<Param> to Moshi, so each list element is decoded
     * and encoded by Moshi's adapter for Param.
     */
    private val listOfParamAdapter: JsonAdapter<List<GetTextHistoryResponse.Param>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GetTextHistoryResponse.Param::class.java), emptySet(), "parameters")

    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "sendDate")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GetTextHistoryResponse.Message").append(')') }

    /**
     * A local variable that is still null after the loop means its key never appeared. A key that
     * appears more than once keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GetTextHistoryResponse.Message {
        var companyCode: String? = null
        var displaySendData: String? = null
        var fromCode: Int? = null
        var messageId: String? = null
        var messageText: String? = null
        var parameters: List<GetTextHistoryResponse.Param>? = null
        var radioNo: String? = null
        var sendDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key is not stored. The exception built by
                // Util.unexpectedNull, naming the property and the JSON key, is thrown instead.
                0 -> companyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode", "companyCode", reader)
                1 -> displaySendData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySendData",
                        "displaySendData", reader)
                2 -> fromCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromCode", "fromCode",
                        reader)
                3 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId",
                        reader)
                4 -> messageText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageText",
                        "messageText", reader)
                5 -> parameters = listOfParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
                        "parameters", reader)
                6 -> radioNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioNo", "radioNo",
                        reader)
                7 -> sendDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendDate", "sendDate",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value must both be consumed, nested objects
                    // included. Otherwise the next hasNext or selectName call would be looking at
                    // the wrong token.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, which leaves the reader positioned after this object
        // for the caller.
        reader.endObject()
        // Each elvis falls back to the field's constructor value. For example, {"messageId":"m1"}
        // yields a Message whose messageId is "m1" and whose other seven fields keep their
        // defaults.
        return GetTextHistoryResponse.Message().apply {
            this.companyCode = companyCode ?: this.companyCode
            this.displaySendData = displaySendData ?: this.displaySendData
            this.fromCode = fromCode ?: this.fromCode
            this.messageId = messageId ?: this.messageId
            this.messageText = messageText ?: this.messageText
            this.parameters = parameters ?: this.parameters
            this.radioNo = radioNo ?: this.radioNo
            this.sendDate = sendDate ?: this.sendDate
        }
    }

    /**
     * A null Message is refused here rather than written as JSON null. Callers that need null must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetTextHistoryResponse.Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)
        writer.name("displaySendData")
        stringAdapter.toJson(writer, value_.displaySendData)
        writer.name("fromCode")
        intAdapter.toJson(writer, value_.fromCode)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("parameters")
        listOfParamAdapter.toJson(writer, value_.parameters)
        writer.name("radioNo")
        stringAdapter.toJson(writer, value_.radioNo)
        writer.name("sendDate")
        dateAdapter.toJson(writer, value_.sendDate)
        writer.endObject()
    }
}
