/*
 * Converts TaxiService between a JSON object with a boolean isEnable and a string serviceId and a
 * TaxiService instance, using one Moshi adapter per value type. fromJson scans keys in any order,
 * drops unknown ones and rejects explicit nulls. It then copies the values it found onto a
 * default-constructed TaxiService. toJson writes isEnable, then serviceId.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_TaxiServiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order.TaxiService>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnable", "serviceId")

    /**
     * Looked up for the primitive boolean type; both delegate adapters are fetched once when this
     * adapter is built and reused on every call.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceId")

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.TaxiService {
        reader.beginObject()
        var isEnable: Boolean? = null
        var serviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable", "isEnable", reader)
                1 -> serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The locals are applied only after endObject, so a parse that fails midway never yields a
        // partly filled TaxiService.
        reader.endObject()
        return GetOrderHistoryResponse.Order.TaxiService().apply {
            // A missing key falls back to the value the no-argument constructor set.
            this.isEnable = isEnable ?: this.isEnable
            this.serviceId = serviceId ?: this.serviceId
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.TaxiService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnable")
        booleanAdapter.toJson(writer, value_.isEnable)

        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)

        writer.endObject()
    }

    override fun toString(): String {
        // 63 is the exact label length: 21 prefix characters, the 41-character type name and the
        // closing parenthesis.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.TaxiService").append(')')
        }
    }
}
