/*
 * Converts one target payment method between a JSON object and TargetPaymentMethod by reading and
 * writing its detail and type strings. The Config adapter's list adapter applies it to each array
 * element. An exception here therefore propagates and stops reading of the whole response.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class GetExpenseServiceResponse_Config_TargetPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExpenseServiceResponse.Config.TargetPaymentMethod>() {

    /**
     * Option indexes follow this order, so selectName returns 0 for detail and 1 for type;
     * reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "detail", "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "detail"
    )

    override fun fromJson(reader: JsonReader): GetExpenseServiceResponse.Config.TargetPaymentMethod {
        var detail: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys must hold strings when present. A null value throws, while an absent
                // key leaves the field as an empty string.
                0 -> detail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detail", "detail", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = GetExpenseServiceResponse.Config.TargetPaymentMethod()
        // For example, {"type":"card"} gives type card and leaves detail at its empty default.
        result.detail = detail ?: result.detail
        result.type = type ?: result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetExpenseServiceResponse.Config.TargetPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every written object carries both keys, so an empty detail is written as an empty
        // string, not left out.
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String  {
        return "GeneratedJsonAdapter(GetExpenseServiceResponse.Config.TargetPaymentMethod)"
    }
}
