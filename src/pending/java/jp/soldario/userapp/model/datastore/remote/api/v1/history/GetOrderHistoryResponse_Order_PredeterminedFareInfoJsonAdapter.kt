/*
 * Maps GetOrderHistoryResponse.Order.PredeterminedFareInfo to and from a JSON object with four
 * keys. Two are nested objects, additionalFee and discountInfo, each delegated to its own adapter
 * from the supplied Moshi. The other two are integer fares that share one Int adapter. fromJson
 * collects the values into nullable locals, then copies only those that were present onto a
 * freshly constructed instance, so missing keys keep constructor defaults. toJson writes all four
 * keys in the same fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetOrderHistoryResponse_Order_PredeterminedFareInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse.Order.PredeterminedFareInfo>() {
    /**
     * The order of these names fixes the indexes 0 to 3 used by the when branches in fromJson, and
     * reordering them without the branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalFee", "discountInfo",
        "estimatedFare", "predeterminedFare")

    private val additionalFeeAdapter:
            JsonAdapter<GetOrderHistoryResponse.Order.AdditionalFee> =
        moshi.adapter(GetOrderHistoryResponse.Order.AdditionalFee::class.java, emptySet(), "additionalFee")

    private val discountInfoAdapter:
            JsonAdapter<GetOrderHistoryResponse.Order.DiscountInfo> =
        moshi.adapter(GetOrderHistoryResponse.Order.DiscountInfo::class.java, emptySet(), "discountInfo")

    /**
     * Shared by estimatedFare and predeterminedFare.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "estimatedFare")

    override
    /**
     * 73 characters: a 21-character prefix, a 51-character type name and the closing parenthesis.
     */
    fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.PredeterminedFareInfo").append(')')
    }

    override
    fun fromJson(reader:
      JsonReader): GetOrderHistoryResponse.Order.PredeterminedFareInfo {
        var additionalFee: GetOrderHistoryResponse.Order.AdditionalFee? = null
        var discountInfo: GetOrderHistoryResponse.Order.DiscountInfo? = null
        var estimatedFare: Int? = null
        var predeterminedFare: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key, however deeply the ignored value nests.
                    reader.skipValue()
                }
                0 -> {
                    additionalFee = additionalFeeAdapter.fromJson(reader)
                    // Each of the four keys rejects JSON null with a JsonDataException that
                    // reports the key and the reader's path, but omitting the key is allowed.
                    if (additionalFee == null) {
                        throw Util.unexpectedNull("additionalFee", "additionalFee", reader)
                    }
                }
                1 -> {
                    discountInfo = discountInfoAdapter.fromJson(reader)
                    if (discountInfo == null) {
                        throw Util.unexpectedNull("discountInfo", "discountInfo", reader)
                    }
                }
                2 -> {
                    estimatedFare = intAdapter.fromJson(reader)
                    if (estimatedFare == null) {
                        throw Util.unexpectedNull("estimatedFare", "estimatedFare", reader)
                    }
                }
                3 -> {
                    predeterminedFare = intAdapter.fromJson(reader)
                    if (predeterminedFare == null) {
                        throw Util.unexpectedNull("predeterminedFare", "predeterminedFare", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"estimatedFare": 1200, "predeterminedFare": 1500} replaces the two fares and
        // leaves additionalFee and discountInfo at whatever the constructor assigned.
        return GetOrderHistoryResponse.Order.PredeterminedFareInfo().apply {
            this.additionalFee = additionalFee ?: this.additionalFee
            this.discountInfo = discountInfo ?: this.discountInfo
            this.estimatedFare = estimatedFare ?: this.estimatedFare
            this.predeterminedFare = predeterminedFare ?: this.predeterminedFare
        }
    }

    override
    fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.PredeterminedFareInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalFee")
        additionalFeeAdapter.toJson(writer, value_.additionalFee)
        writer.name("discountInfo")
        discountInfoAdapter.toJson(writer, value_.discountInfo)
        writer.name("estimatedFare")
        intAdapter.toJson(writer, value_.estimatedFare)
        writer.name("predeterminedFare")
        intAdapter.toJson(writer, value_.predeterminedFare)
        writer.endObject()
    }
}
