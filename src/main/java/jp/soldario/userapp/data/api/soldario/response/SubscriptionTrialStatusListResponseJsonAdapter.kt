/*
 * Reads and writes the JSON object that wraps the list of subscription trial statuses. fromJson
 * looks only for subscription_trial_status_list, skips every other key, and hands the array to a
 * Moshi list adapter for SubscriptionTrialStatusResponse elements. It fails if that key is absent
 * or null. toJson writes the single key back.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class SubscriptionTrialStatusListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionTrialStatusListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_trial_status_list")

  private val subscriptionTrialStatusesAdapter: JsonAdapter<List<SubscriptionTrialStatusResponse>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionTrialStatusResponse::class.java), emptySet(), "subscriptionTrialStatuses")

  public override fun fromJson(reader: JsonReader): SubscriptionTrialStatusListResponse {
    var subscriptionTrialStatuses: List<SubscriptionTrialStatusResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here, while an empty array is accepted and becomes an empty
        // list.
        0 -> subscriptionTrialStatuses = subscriptionTrialStatusesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionTrialStatuses",
            "subscription_trial_status_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required list is checked only after endObject, so the entire object, including any
    // skipped keys, has been consumed before a missing key is reported.
    return SubscriptionTrialStatusListResponse(
        subscriptionTrialStatuses = subscriptionTrialStatuses ?: throw Util.missingProperty(
            "subscriptionTrialStatuses", "subscription_trial_status_list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionTrialStatusListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_trial_status_list")
    subscriptionTrialStatusesAdapter.toJson(writer, value.subscriptionTrialStatuses)
    writer.endObject()
  }

  /**
   * 57 is the exact length: the 21-character prefix, the 35 characters of the class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SubscriptionTrialStatusListResponse").append(')')
  }
}
