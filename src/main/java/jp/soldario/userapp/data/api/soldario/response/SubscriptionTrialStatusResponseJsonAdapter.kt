/*
 * Converts one JSON trial status entry, with a subscription id and an enable flag, to
 * SubscriptionTrialStatusResponse and back. fromJson delegates each value to a Moshi adapter
 * chosen by the key's position in options, skips unknown keys, and throws if either field is null
 * or absent. toJson always writes both keys in the same order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.SubscriptionId

@Suppress("unused", "RedundantVisibilityModifier")
public class SubscriptionTrialStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionTrialStatusResponse>() {
  /**
   * Index 0 is subscription_id and index 1 is enable; the branches in fromJson rely on these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_id", "enable")

  private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
      moshi.adapter(SubscriptionId::class.java, emptySet(), "subscriptionId")

  private val enableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  public override fun fromJson(reader: JsonReader): SubscriptionTrialStatusResponse {
    var subscriptionId: SubscriptionId? = null
    var enable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscription_id", reader)
        // The flag must be present and non-null, and there is no default, so an entry without
        // enable cannot be read.
        1 -> enable = enableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
            "enable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // subscriptionId is checked before enable, so an object missing both reports subscription_id.
    return SubscriptionTrialStatusResponse(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscription_id", reader),
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionTrialStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_id")
    subscriptionIdAdapter.toJson(writer, value.subscriptionId)
    writer.name("enable")
    enableAdapter.toJson(writer, value.enable)
    writer.endObject()
  }

  /**
   * 53 is the exact length: the 21-character prefix, 31 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionTrialStatusResponse").append(')')
  }
}
