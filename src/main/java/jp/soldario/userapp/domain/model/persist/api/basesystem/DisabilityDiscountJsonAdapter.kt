/*
 * Maps DisabilityDiscount to and from a JSON object with the keys rate and discountFee, leaving
 * number parsing to the Float and Int adapters taken from the Moshi instance. On read both keys
 * are required, in any order, and on write rate comes first, then discountFee.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DisabilityDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisabilityDiscount>() {
    /**
     * Index 0 is rate and index 1 is discountFee, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rate", "discountFee")

    private val rateAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "rate")

    private val discountFeeAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "discountFee")

    /**
     * An explicit null for either key throws through unexpectedNull, and a missing key throws
     * through missingProperty after the object closes. A repeated key keeps its last value, so
     * {"rate":0.1,"discountFee":100,"rate":0.2} yields rate 0.2 and discountFee 100.
     */
    override fun fromJson(reader: JsonReader): DisabilityDiscount {
        var rate: Float? = null
        var discountFee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rate = rateAdapter.fromJson(reader) ?: throw unexpectedNull("rate", "rate",
                    reader)
                1 -> discountFee = discountFeeAdapter.fromJson(reader) ?:
                    throw unexpectedNull("discountFee", "discountFee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisabilityDiscount(
            rate = rate ?: throw missingProperty("rate", "rate", reader),
            discountFee = discountFee ?: throw missingProperty("discountFee", "discountFee",
                reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null; use nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: DisabilityDiscount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)
        writer.name("discountFee")
        discountFeeAdapter.toJson(writer, value.discountFee)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DisabilityDiscount").append(')')
    }
}
