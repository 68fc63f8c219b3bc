/*
 * Converts SubscriptionPaymentList to and from JSON by reading total_count and the payment array,
 * handing each array element to the SubscriptionPayment adapter that Moshi resolves. Both keys are
 * required: an explicit null throws as soon as it is read, and a missing key throws after the
 * object ends. Unknown keys are skipped.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused") class SubscriptionPaymentListJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPaymentList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "total_count",
            "subscription_payment_list"
    )

    private val totalCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

    /**
     * The List<SubscriptionPayment> type is built at runtime so Moshi can choose its collection
     * adapter, which reads each element with the SubscriptionPayment adapter; an exception from
     * any one element fails the whole list.
     */
    private val subscriptionPaymentsAdapter: JsonAdapter<List<SubscriptionPayment>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriptionPayment::class.java), emptySet(), "subscriptionPayments")

    override fun fromJson(reader: JsonReader): SubscriptionPaymentList {
        var totalCount: Int? = null
        var subscriptionPayments: List<SubscriptionPayment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // total_count is taken as given and is never compared with the list's size, so a
                // count of 120 with 20 items parses without error.
                0 -> totalCount = totalCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
                1 -> subscriptionPayments = subscriptionPaymentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionPayments",
                        "subscription_payment_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list; only an absent key throws here.
        return SubscriptionPaymentList(
                totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
                subscriptionPayments = subscriptionPayments ?: throw Util.missingProperty("subscriptionPayments", "subscription_payment_list", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null, and both keys are always written.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionPaymentList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_count")
        totalCountAdapter.toJson(writer, value.totalCount)
        writer.name("subscription_payment_list")
        subscriptionPaymentsAdapter.toJson(writer, value.subscriptionPayments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPaymentList)"
    }
}
