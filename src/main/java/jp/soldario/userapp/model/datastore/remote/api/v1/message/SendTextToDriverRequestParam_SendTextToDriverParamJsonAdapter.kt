/*
 * Converts the send-text-to-driver request body between JSON and SendTextToDriverParam for Moshi.
 * Reading walks the object once and matches each key against a fixed name table, keeping the last
 * value seen for each key. Writing emits all eight keys in one fixed order. String fields share
 * one string adapter. The parameters list goes through a List<Param> adapter, so the data nests as
 * request, then a list of Param, then a Parameter holding index and value.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendTextToDriverRequestParam_SendTextToDriverParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendTextToDriverRequestParam.SendTextToDriverParam>() {
    /**
     * The order of these names fixes the index that selectName returns: appKey is 0 and radioNo is
     * 7, matching the when branches below. Inserting or reordering a name without renumbering the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appKey",
            "companyCode",
            "languageCode",
            "messageId",
            "messageText",
            "orderNo",
            "parameters",
            "radioNo"
        )

    /**
     * This one adapter serves all seven string fields, even though it was requested with the
     * appKey label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appKey")

    /**
     * Types.newParameterizedType builds the List<Param> type, so moshi returns a list adapter
     * whose elements are handled by whatever adapter moshi supplies for Param.
     */
    private val listOfParamAdapter: JsonAdapter<List<SendTextToDriverRequestParam.SendTextToDriverParam.Param>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SendTextToDriverRequestParam.SendTextToDriverParam.Param::class.java
            ),
            emptySet(),
            "parameters"
        )

    /**
     * Missing keys leave the defaults set by the no-argument constructor, while a key present with
     * JSON null fails at once through Util.unexpectedNull. For example, {"orderNo":null} throws,
     * but {} yields an object holding every default.
     */
    override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.SendTextToDriverParam {
        reader.beginObject()
        var appKey: String? = null
        var companyCode: String? = null
        var languageCode: String? = null
        var messageId: String? = null
        var text: String? = null
        var orderNo: String? = null
        var params: List<SendTextToDriverRequestParam.SendTextToDriverParam.Param>? = null
        var radioNo: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    appKey = stringAdapter.fromJson(reader)
                    if (appKey == null) {
                        throw Util.unexpectedNull(
                            "appKey",
                            "appKey",
                            reader
                        )
                    }
                }
                1 -> {
                    companyCode = stringAdapter.fromJson(reader)
                    if (companyCode == null) {
                        throw Util.unexpectedNull(
                            "companyCode",
                            "companyCode",
                            reader
                        )
                    }
                }
                2 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw Util.unexpectedNull(
                            "languageCode",
                            "languageCode",
                            reader
                        )
                    }
                }
                3 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull(
                            "messageId",
                            "messageId",
                            reader
                        )
                    }
                }
                4 -> {
                    // The JSON key messageText is held in the local text and copied into
                    // messageText below.
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull(
                            "messageText",
                            "messageText",
                            reader
                        )
                    }
                }
                5 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    if (orderNo == null) {
                        throw Util.unexpectedNull(
                            "orderNo",
                            "orderNo",
                            reader
                        )
                    }
                }
                6 -> {
                    params = listOfParamAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull(
                            "parameters",
                            "parameters",
                            reader
                        )
                    }
                }
                7 -> {
                    radioNo = stringAdapter.fromJson(reader)
                    if (radioNo == null) {
                        throw Util.unexpectedNull(
                            "radioNo",
                            "radioNo",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The elvis fallback writes the constructor default back, so a key that was never read
        // leaves its property unchanged.
        return SendTextToDriverRequestParam.SendTextToDriverParam().let {
            it.appKey = appKey ?: it.appKey
            it.companyCode = companyCode ?: it.companyCode
            it.languageCode = languageCode ?: it.languageCode
            it.messageId = messageId ?: it.messageId
            it.messageText = text ?: it.messageText
            it.orderNo = orderNo ?: it.orderNo
            it.parameters = params ?: it.parameters
            it.radioNo = radioNo ?: it.radioNo
            it
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendTextToDriverRequestParam.SendTextToDriverParam?
    ) {
        // A null value is rejected rather than written as JSON null. Callers that need null must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not it was present when read, in the same order as
        // options.
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("parameters")
        listOfParamAdapter.toJson(writer, value_.parameters)
        writer.name("radioNo")
        stringAdapter.toJson(writer, value_.radioNo)
        writer.endObject()
    }

    /**
     * The capacity 72 equals the result's length: 21 characters of prefix, 50 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(")
            .append("SendTextToDriverRequestParam.SendTextToDriverParam")
            .append(')')
    }
}
