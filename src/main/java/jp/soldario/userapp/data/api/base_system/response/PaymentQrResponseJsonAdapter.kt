/*
 * Converts PaymentQrResponse to and from JSON with one required key, orderNo, whose value is read
 * and written by the adapter the Moshi instance supplies for OrderNo. fromJson skips every other
 * key along with its value and builds the object after the JSON object closes; toJson writes that
 * single key.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.OrderNo

class PaymentQrResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentQrResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo")

    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter<OrderNo>(OrderNo::class.java,
        emptySet(), "orderNo")

    override fun fromJson(reader: JsonReader): PaymentQrResponse {
        var orderNo: OrderNo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for orderNo throws unexpectedNull at once; if the key is absent,
                // construction below throws missingProperty instead.
                0 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
                    "orderNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentQrResponse(
            orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentQrResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the 21-character prefix, the 17-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentQrResponse").append(')') }
}
