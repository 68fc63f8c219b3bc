/*
 * Reads and writes GetExpenseReceiptResponse.Status for Moshi, which finds this class by joining
 * the outer and nested type names with an underscore. Both fields are strings, so a single String
 * adapter serves both.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetExpenseReceiptResponse_StatusJsonAdapter(moshi: Moshi) : JsonAdapter<GetExpenseReceiptResponse.Status>() {
    /**
     * Options are ordered result, then serviceId, so index 0 means result and index 1 means
     * serviceId in the when below. Reordering this list without changing the branches would swap
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "serviceId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(${"GetExpenseReceiptResponse.Status"})"

    override fun fromJson(reader: JsonReader): GetExpenseReceiptResponse.Status {
        var result: String? = null
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                1 -> serviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceId", "serviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields left null because their keys were absent keep the Status defaults. For example,
        // {"result":"OK"} yields result OK and leaves serviceId at its default.
        return GetExpenseReceiptResponse.Status().apply {
            this.result = result ?: this.result
            this.serviceId = serviceId ?: this.serviceId
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetExpenseReceiptResponse.Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes result before serviceId, whatever order the keys were read in.
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }
}
