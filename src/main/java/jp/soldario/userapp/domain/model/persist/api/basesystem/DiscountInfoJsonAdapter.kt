/*
 * Converts DiscountInfo to and from a JSON object, reading the fee with an Int adapter and passing
 * the nested object to the adapter that the Moshi instance returns for DisabilityDiscount. Any
 * error thrown inside that nested read is not caught here, so it leaves this fromJson as it is.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DiscountInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountInfo>() {
    /**
     * This order fixes the indices 0 and 1 used by the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distancedDiscountFee",
        "disabilityDiscount")

    private val distancedDiscountFeeAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "distancedDiscountFee")

    /**
     * This adapter is obtained once from the Moshi instance, and the nested object's keys and
     * rules are handled by it.
     */
    private val disabilityDiscountAdapter: JsonAdapter<DisabilityDiscount> =
        moshi.adapter<DisabilityDiscount>(DisabilityDiscount::class.java, emptySet(),
        "disabilityDiscount")

    /**
     * Keys may come in either order, and unknown keys are skipped together with their whole value.
     * Trace: {"disabilityDiscount":{…},"distancedDiscountFee":300} takes branch 1 first and then
     * branch 0, and builds DiscountInfo(300, …). A missing key throws missingProperty, and an
     * explicit null throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): DiscountInfo {
        var distancedDiscountFee: Int? = null
        var disabilityDiscount: DisabilityDiscount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distancedDiscountFee = distancedDiscountFeeAdapter.fromJson(reader) ?:
                    throw unexpectedNull("distancedDiscountFee", "distancedDiscountFee", reader)
                1 -> disabilityDiscount = disabilityDiscountAdapter.fromJson(reader) ?:
                    throw unexpectedNull("disabilityDiscount", "disabilityDiscount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so a missing-key error is raised only after
        // the whole object has been consumed.
        reader.endObject()
        return DiscountInfo(
            distancedDiscountFee = distancedDiscountFee ?:
                throw missingProperty("distancedDiscountFee", "distancedDiscountFee", reader),
            disabilityDiscount = disabilityDiscount ?:
                throw missingProperty("disabilityDiscount", "disabilityDiscount", reader)
        )
    }

    /**
     * Writes distancedDiscountFee first and then hands the nested object to its adapter. Null
     * input is refused rather than written.
     */
    override fun toJson(writer: JsonWriter, value: DiscountInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distancedDiscountFee")
        distancedDiscountFeeAdapter.toJson(writer, value.distancedDiscountFee)
        writer.name("disabilityDiscount")
        disabilityDiscountAdapter.toJson(writer, value.disabilityDiscount)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DiscountInfo").append(')')
    }
}
