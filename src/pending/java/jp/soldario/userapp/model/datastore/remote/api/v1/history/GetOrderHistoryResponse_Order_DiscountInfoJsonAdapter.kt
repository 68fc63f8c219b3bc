/*
 * Reads and writes GetOrderHistoryResponse.Order.DiscountInfo as a JSON object with a nested
 * disabilityDiscount object and two integers, distancedDiscountFee and estimatedFare. The nested
 * object goes through the DisabilityDiscount adapter that Moshi supplies, and a single integer
 * adapter serves both numeric keys. fromJson reads keys in any order, skips unrecognised ones and
 * fails on explicit nulls. It then assigns only the values that appeared onto a default
 * DiscountInfo.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_DiscountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse.Order.DiscountInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("disabilityDiscount", "distancedDiscountFee", "estimatedFare")
    private val disabilityDiscountAdapter: JsonAdapter<GetOrderHistoryResponse.Order.DisabilityDiscount> = moshi.adapter(GetOrderHistoryResponse.Order.DisabilityDiscount::class.java, emptySet(), "disabilityDiscount")
    /**
     * This adapter is requested under the name distancedDiscountFee but also reads and writes
     * estimatedFare. Which property a number belongs to is decided only by its key and the branch
     * taken.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distancedDiscountFee")
    public override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.DiscountInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disabilityDiscount")
        disabilityDiscountAdapter.toJson(writer, value_.disabilityDiscount)
        writer.name("distancedDiscountFee")
        intAdapter.toJson(writer, value_.distancedDiscountFee)
        writer.name("estimatedFare")
        intAdapter.toJson(writer, value_.estimatedFare)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.DiscountInfo {
        var disabilityDiscount: GetOrderHistoryResponse.Order.DisabilityDiscount? = null
        var int: Int? = null
        // int holds distancedDiscountFee (branch 1) and int2 holds estimatedFare (branch 2);
        // mixing them up would cross the two values.
        var int2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the whole inner object, so the loop resumes at
                    // the next key of this object.
                    disabilityDiscount = this.disabilityDiscountAdapter.fromJson(reader)
                    if (disabilityDiscount == null) {
                        throw Util.unexpectedNull("disabilityDiscount", "disabilityDiscount", reader)
                    }
                }
                1 -> {
                    int = this.intAdapter.fromJson(reader)
                    if (int == null) {
                        throw Util.unexpectedNull("distancedDiscountFee", "distancedDiscountFee", reader)
                    }
                }
                2 -> {
                    int2 = this.intAdapter.fromJson(reader)
                    if (int2 == null) {
                        throw Util.unexpectedNull("estimatedFare", "estimatedFare", reader)
                    }
                }
            }
        }
        reader.endObject()
        return run {
            val it: GetOrderHistoryResponse.Order.DiscountInfo = GetOrderHistoryResponse.Order.DiscountInfo()
            // Each property falls back to the value DiscountInfo() set if its key was absent. For
            // example, {"estimatedFare":1200} sets estimatedFare to 1200, while disabilityDiscount
            // and distancedDiscountFee keep their defaults.
            it.disabilityDiscount = disabilityDiscount ?: it.disabilityDiscount
            it.distancedDiscountFee = int ?: it.distancedDiscountFee
            it.estimatedFare = int2 ?: it.estimatedFare
            it
        }
    }

    /**
     * 64 is 21 characters of prefix, 42 of type name and 1 parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(64).append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.DiscountInfo").append(')').toString()
    }
}
