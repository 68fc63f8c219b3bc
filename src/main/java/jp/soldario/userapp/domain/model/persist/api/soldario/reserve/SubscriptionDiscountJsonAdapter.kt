/*
 * Converts SubscriptionDiscount to and from a JSON object with the keys "discount_fee" and "type",
 * passing each value to an adapter from the supplied Moshi. Reading collects both values, in any
 * order, into nullable locals. The object is built only after the closing brace, so a missing or
 * null key throws instead of taking a default.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDiscount>() {
    /**
     * selectName returns the index in this list: 0 for "discount_fee" and 1 for "type". The when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount_fee", "type")

    private val discountFeeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "discountFee"
        )

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type"
        )

    override fun fromJson(reader: JsonReader): SubscriptionDiscount {
        var discountFee: Int? = null
        var type: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"type":"a","type":"b"} keeps "b".
        // Unknown keys return -1 and are skipped together with their whole value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discountFee = discountFeeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("discountFee", "discount_fee", reader)
                1 -> type = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, so {"type":"a"} gets through the loop and then throws for
        // the absent discount_fee.
        return SubscriptionDiscount(
            discountFee = discountFee ?:
                    throw Util.missingProperty("discountFee", "discount_fee", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount_fee")
        discountFeeAdapter.toJson(writer, value_.discountFee)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SubscriptionDiscount").append(')')
        }
    }
}
