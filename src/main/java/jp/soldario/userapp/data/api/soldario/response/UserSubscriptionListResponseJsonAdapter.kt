/*
 * Reads and writes the JSON object that wraps the user's subscription list. fromJson picks out
 * user_subscription_list, skips every other key, and passes the array to a Moshi list adapter for
 * UserSubscriptionResponse. It fails when the key is null or absent, and toJson writes that one
 * key back.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class UserSubscriptionListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSubscriptionListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_subscription_list")

  private val subscriptionsAdapter: JsonAdapter<List<UserSubscriptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserSubscriptionResponse::class.java), emptySet(), "subscriptions")

  public override fun fromJson(reader: JsonReader): UserSubscriptionListResponse {
    var subscriptions: List<UserSubscriptionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, while [] is accepted and gives an empty list; if the key
        // repeats, the last array wins.
        0 -> subscriptions = subscriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptions", "user_subscription_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserSubscriptionListResponse(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
            "user_subscription_list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserSubscriptionListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_subscription_list")
    subscriptionsAdapter.toJson(writer, value.subscriptions)
    writer.endObject()
  }

  /**
   * 50 is the exact length: the 21-character prefix, 28 for the class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserSubscriptionListResponse").append(')')
  }
}
