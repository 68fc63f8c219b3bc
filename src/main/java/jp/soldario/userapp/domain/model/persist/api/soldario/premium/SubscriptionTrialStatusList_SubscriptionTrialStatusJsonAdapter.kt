/*
 * Reads and writes one SubscriptionTrialStatus as a JSON object with subscription_id and enable,
 * delegating each value to an adapter fetched from Moshi at construction. fromJson collects both
 * values into nullable locals while walking the object and builds the result only after the object
 * is closed, so the key order in the input does not matter. toJson always writes subscription_id
 * first, then enable.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.SubscriptionId

internal class SubscriptionTrialStatusList_SubscriptionTrialStatusJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<SubscriptionTrialStatusList.SubscriptionTrialStatus>() {
  /**
   * The position of each name here is the index that selectName returns, so 0 must stay
   * subscription_id and 1 must stay enable to match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_id", "enable")

  private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter(SubscriptionId::class.java,
      setOf<Annotation>(), "subscriptionId")

  private val enableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf<Annotation>(), "enable")

  public override fun fromJson(reader: JsonReader): SubscriptionTrialStatusList.SubscriptionTrialStatus {
    // The reader loop tolerates either key being absent, but the result does not. A key that never
    // appears throws missingProperty after endObject, and a value decoded as null throws
    // unexpectedNull at once.
    var subscriptionId: SubscriptionId? = null
    var enable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscriptionId", "subscription_id", reader)
        }
        1 -> {
          enable = enableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
              "enable", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"subscription_id": …, "enable": true, "extra": 1} skips extra and yields a
    // status with enable true, while {"enable": true} alone fails on subscriptionId.
    return SubscriptionTrialStatusList.SubscriptionTrialStatus(
        subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscription_id",
            reader),
        enable ?: throw Util.missingProperty("enable", "enable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SubscriptionTrialStatusList.SubscriptionTrialStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_id")
    subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
    writer.name("enable")
    enableAdapter.toJson(writer, value_.enable)
    writer.endObject()
  }

  /**
   * 73 = 21 for the prefix + 51 for the nested class name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("SubscriptionTrialStatusList.SubscriptionTrialStatus").append(')') }
}
