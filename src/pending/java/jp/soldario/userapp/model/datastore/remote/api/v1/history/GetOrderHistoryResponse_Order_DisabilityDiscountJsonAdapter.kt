/*
 * Maps GetOrderHistoryResponse.Order.DisabilityDiscount to and from a JSON object holding an
 * integer discountFee and a floating-point rate. Writing emits both keys. Reading accepts them in
 * any order, ignores other keys and throws on an explicit null. It then overlays only the values
 * it read onto a default-constructed DisabilityDiscount.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_DisabilityDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse.Order.DisabilityDiscount>() {
    /**
     * Branch 0 in fromJson handles discountFee and branch 1 handles rate, following the positions
     * in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountFee", "rate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "discountFee")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "rate")
    public override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.DisabilityDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountFee")
        intAdapter.toJson(writer, value_.discountFee)
        writer.name("rate")
        floatAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.DisabilityDiscount {
        // These nullable locals let null mean "key not seen", which stays distinct from any number
        // the JSON holds.
        var int: Int? = null
        var float: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    int = this.intAdapter.fromJson(reader)
                    if (int == null) {
                        throw Util.unexpectedNull("discountFee", "discountFee", reader)
                    }
                }
                1 -> {
                    float = this.floatAdapter.fromJson(reader)
                    if (float == null) {
                        throw Util.unexpectedNull("rate", "rate", reader)
                    }
                }
            }
        }
        reader.endObject()
        return run {
            val it: GetOrderHistoryResponse.Order.DisabilityDiscount = GetOrderHistoryResponse.Order.DisabilityDiscount()
            // A missing key leaves the value DisabilityDiscount() set. For example, {"rate":0.1}
            // keeps the default discountFee and sets rate to 0.1.
            it.discountFee = int ?: it.discountFee
            it.rate = float ?: it.rate
            it
        }
    }

    /**
     * 70 is 21 characters of prefix, 48 of type name and 1 parenthesis, the exact length of the
     * result.
     */
    override fun toString(): String {
        return StringBuilder(70).append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.DisabilityDiscount").append(')').toString()
    }
}
