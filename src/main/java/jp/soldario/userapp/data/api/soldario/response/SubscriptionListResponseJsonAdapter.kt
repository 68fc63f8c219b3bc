/*
 * Parses and writes SubscriptionListResponse as a JSON object whose single known key is
 * subscription_list. Element decoding is handed to a list adapter that Moshi supplies for
 * List<SubscriptionResponse>, so each item is read by whatever adapter Moshi holds for
 * SubscriptionResponse.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_list")

  private val listAdapter: JsonAdapter<List<SubscriptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionResponse::class.java),
      emptySet(), "subscriptions")

  override fun fromJson(reader: JsonReader): SubscriptionListResponse {
    var subscriptions: List<SubscriptionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists here. A null list throws at this point, an empty array is accepted
        // as an empty list, and a missing key throws after endObject.
        0 -> subscriptions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions",
            "subscription_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionListResponse(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
            "subscription_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_list")
    listAdapter.toJson(writer, value.subscriptions)
    writer.endObject()
  }

  /**
   * The capacity of 46 equals 21 + 24 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SubscriptionListResponse").append(')') }
}
