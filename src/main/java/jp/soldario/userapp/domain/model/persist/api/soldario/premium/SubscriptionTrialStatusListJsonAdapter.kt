/*
 * Converts SubscriptionTrialStatusList to and from a JSON object whose single key,
 * subscription_trial_status_list, holds an array. Both directions go through one list adapter
 * obtained from Moshi at construction. That list adapter handles each element with whatever
 * adapter Moshi resolves for SubscriptionTrialStatus.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class SubscriptionTrialStatusListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionTrialStatusList>() {
  /**
   * selectName returns 0 for this one known key and -1 for any other key, which falls to the skip
   * branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("subscription_trial_status_list")

  private val subscriptionTrialStatusesAdapter: JsonAdapter<List<SubscriptionTrialStatusList.SubscriptionTrialStatus>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionTrialStatusList.SubscriptionTrialStatus::class.java), emptySet(),
      "subscriptionTrialStatuses")

  public override fun fromJson(reader: JsonReader): SubscriptionTrialStatusList {
    var subscriptionTrialStatuses: List<SubscriptionTrialStatusList.SubscriptionTrialStatus>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the list throws here at once. An empty array is accepted and gives an
          // empty list, and a repeated key overwrites the earlier list.
          subscriptionTrialStatuses = subscriptionTrialStatusesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscriptionTrialStatuses", "subscription_trial_status_list",
              reader)
        }
        else -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value or the reader would be out of step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs only after endObject, so an input of {} fails here with a
    // missing-property error rather than partway through the object.
    return SubscriptionTrialStatusList(
        subscriptionTrialStatuses ?: throw
        Util.missingProperty("subscriptionTrialStatuses", "subscription_trial_status_list",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionTrialStatusList?) {
    // Null is refused rather than written as JSON null; wrapping this adapter with nullSafe is how
    // callers emit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_trial_status_list")
    subscriptionTrialStatusesAdapter.toJson(writer, value_.subscriptionTrialStatuses)
    writer.endObject()
  }

  /**
   * The capacity of 49 is exact: 21 characters for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SubscriptionTrialStatusList").append(')') }
}
