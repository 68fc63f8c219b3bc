/*
 * Converts GetExpenseReceiptResponse to and from JSON for Moshi, which locates this class by name
 * for the @JsonClass-annotated model. fromJson reads keys in any order into nullable locals, then
 * copies only the ones present onto a fresh instance, so absent keys keep the model's defaults.
 * toJson always writes both keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetExpenseReceiptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetExpenseReceiptResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "orderNo")

    private val listOfStatusAdapter: JsonAdapter<List<GetExpenseReceiptResponse.Status>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GetExpenseReceiptResponse.Status::class.java), emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(${"GetExpenseReceiptResponse"})"

    override fun fromJson(reader: JsonReader): GetExpenseReceiptResponse {
        var orderNo: String? = null
        var status: List<GetExpenseReceiptResponse.Status>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // name. For {"orderNo":"A1","extra":5} it returns 0 and then -1, so extra is skipped
            // and status stays an empty list.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws. This differs from a missing
                // key, which falls back to the default.
                0 -> orderNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderNo", "orderNo", reader)
                1 -> status = listOfStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetExpenseReceiptResponse().apply {
            this.orderNo = orderNo ?: this.orderNo
            this.status = status ?: this.status
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetExpenseReceiptResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("status")
        listOfStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
