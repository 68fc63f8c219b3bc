/*
 * Reads and writes ReservePayment as a JSON object with the keys "payment_type", "payment_fee" and
 * "payment_status". fromJson stores each key it finds in a nullable local and builds the payment
 * only when all three were seen with non-null values. toJson writes the three keys in that fixed
 * order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservePaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservePayment>() {
    /**
     * The position of each name is the index that selectName returns, so 0, 1 and 2 must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_type", "payment_fee", "payment_status")

    private val paymentTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "paymentType")

    /**
     * One Int adapter serves both fee and status, since neither field carries a qualifier
     * annotation. The "paymentFee" argument only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "paymentFee")

    /**
     * Capacity 36 is the exact text length: 21, plus 14 for "ReservePayment", plus 1.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ReservePayment").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReservePayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_type")
        paymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("payment_fee")
        intAdapter.toJson(writer, value_.paymentFee)
        writer.name("payment_status")
        intAdapter.toJson(writer, value_.paymentStatus)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReservePayment {
        reader.beginObject()
        var paymentType: String? = null
        var paymentFee: Int? = null
        var paymentStatus: Int? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and
            // unknown keys are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentType = paymentTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentType",
                        "payment_type",
                        reader)
                1 -> paymentFee = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentFee",
                        "payment_fee",
                        reader)
                2 -> paymentStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentStatus", "payment_status", reader)
            }
        }
        reader.endObject()
        // For {"payment_type":"x","payment_fee":500}, the loop ends with paymentStatus still null,
        // so missingProperty for "payment_status" is thrown here.
        return ReservePayment(
            paymentType = paymentType ?: throw Util.missingProperty(
                "paymentType",
                "payment_type",
                reader),
            paymentFee = paymentFee ?: throw Util.missingProperty(
                "paymentFee",
                "payment_fee",
                reader),
            paymentStatus = paymentStatus ?: throw Util.missingProperty(
                "paymentStatus",
                "payment_status",
                reader)
        )
    }
}
