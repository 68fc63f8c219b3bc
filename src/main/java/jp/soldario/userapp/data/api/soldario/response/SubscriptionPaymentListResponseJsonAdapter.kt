/*
 * Converts SubscriptionPaymentListResponse to and from JSON with the keys total_count and
 * subscription_payment_list. The reader loop stores each recognised value in a nullable local. It
 * uses an Int adapter for the count and a Moshi list adapter for the SubscriptionPaymentResponse
 * elements. The object is built only after endObject, so both keys must appear, though they can
 * come in any order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionPaymentListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPaymentListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_count",
      "subscription_payment_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

  private val listAdapter: JsonAdapter<List<SubscriptionPaymentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionPaymentResponse::class.java), emptySet(), "subscriptionPayments")

  override fun fromJson(reader: JsonReader): SubscriptionPaymentListResponse {
    var totalCount: Int? = null
    var subscriptionPayments: List<SubscriptionPaymentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is total_count and 1 is subscription_payment_list. Because key order does not
      // matter, {"subscription_payment_list":[],"total_count":0} parses to count 0 and an empty
      // list.
      when (reader.selectName(options)) {
        0 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_count", reader)
        1 -> subscriptionPayments = listAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionPayments", "subscription_payment_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionPaymentListResponse(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
        subscriptionPayments = subscriptionPayments ?: throw
            Util.missingProperty("subscriptionPayments", "subscription_payment_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionPaymentListResponse?) {
    // Null values are refused here, so callers that need null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("subscription_payment_list")
    listAdapter.toJson(writer, value.subscriptionPayments)
    writer.endObject()
  }

  /**
   * The capacity of 53 is 21 + 31 + 1, the exact length of the output.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionPaymentListResponse").append(')') }
}
