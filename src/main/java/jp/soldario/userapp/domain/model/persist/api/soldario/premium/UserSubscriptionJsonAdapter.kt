/*
 * Turns a nine-key JSON object into UserSubscription and back. At construction it fetches one
 * delegate adapter per distinct property type from Moshi, sharing a single Boolean adapter between
 * enable and auto_payment. fromJson fills nine nullable locals in whatever order the keys arrive,
 * then after endObject checks each one for absence in constructor order. toJson writes all nine
 * keys in the order of the options table.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.UserSubscriptionId

internal class UserSubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSubscription>() {
  /**
   * selectName returns the index of the matched name in this list, so entries 0 through 8 must
   * stay aligned with the when branches in fromJson. Inserting a name in the middle would send
   * later keys to the wrong adapters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_subscription_id",
      "subscription_id", "enable", "type", "auto_payment", "next_payment_datetime",
      "latest_payment_result_type", "payment_type", "encrypted_payment_value")

  /**
   * Each lookup runs once per adapter instance, so a type Moshi cannot adapt makes construction
   * fail rather than a later parse.
   */
  private val userSubscriptionIdAdapter: JsonAdapter<UserSubscriptionId> =
      moshi.adapter(UserSubscriptionId::class.java, setOf<Annotation>(), "id")

  private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter(SubscriptionId::class.java,
      setOf<Annotation>(), "subscriptionId")

  /**
   * One adapter serves both enable and auto_payment because both are plain booleans; the "enable"
   * string is only the name given to this lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf<Annotation>(), "enable")

  private val subscriptionTypeAdapter: JsonAdapter<SubscriptionType> =
      moshi.adapter(SubscriptionType::class.java, setOf<Annotation>(), "type")

  private val reserveDateTimeStringAdapter: JsonAdapter<ReserveDateTimeString> =
      moshi.adapter(ReserveDateTimeString::class.java, setOf<Annotation>(), "nextPaymentDatetime")

  private val paymentResultTypeAdapter: JsonAdapter<SubscriptionPaymentResultType> =
      moshi.adapter(SubscriptionPaymentResultType::class.java, setOf<Annotation>(),
      "latestPaymentResultType")

  private val paymentTypeAdapter: JsonAdapter<SubscriptionPaymentType> =
      moshi.adapter(SubscriptionPaymentType::class.java, setOf<Annotation>(), "paymentType")

  /**
   * This adapter is used only for encrypted_payment_value, which is read and written as the
   * received string with no decoding here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf<Annotation>(), "encryptedPaymentValue")

  /**
   * Each local starts null, meaning the key has not been seen yet. A duplicate key overwrites the
   * earlier value.
   */
  public override fun fromJson(reader: JsonReader): UserSubscription {
    var userSubscriptionId: UserSubscriptionId? = null
    var subscriptionId: SubscriptionId? = null
    var enable: Boolean? = null
    var type: SubscriptionType? = null
    var autoPayment: Boolean? = null
    var nextPaymentDatetime: ReserveDateTimeString? = null
    var latestPaymentResultType: SubscriptionPaymentResultType? = null
    var paymentType: SubscriptionPaymentType? = null
    var encryptedPaymentValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every branch throws unexpectedNull when the delegate yields null, so an explicit JSON
        // null fails immediately. The error names both the Kotlin property and the JSON key, and
        // it is distinct from the error for an absent key.
        0 -> {
          userSubscriptionId = userSubscriptionIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "user_subscription_id", reader)
        }
        1 -> {
          subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscriptionId", "subscription_id", reader)
        }
        2 -> {
          enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
              "enable", reader)
        }
        3 -> {
          type = subscriptionTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          autoPayment = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("autoPayment", "auto_payment", reader)
        }
        5 -> {
          nextPaymentDatetime = reserveDateTimeStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nextPaymentDatetime", "next_payment_datetime", reader)
        }
        6 -> {
          latestPaymentResultType = paymentResultTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("latestPaymentResultType", "latest_payment_result_type",
              reader)
        }
        7 -> {
          paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentType", "payment_type", reader)
        }
        8 -> {
          encryptedPaymentValue = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("encryptedPaymentValue", "encrypted_payment_value", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body lacking only encrypted_payment_value parses every other field, then
    // throws missingProperty for encryptedPaymentValue here. When several keys are missing, the
    // first in argument order is the one reported.
    return UserSubscription(
        userSubscriptionId ?: throw Util.missingProperty("id", "user_subscription_id", reader),
        subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscription_id",
            reader),
        enable ?: throw Util.missingProperty("enable", "enable", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        autoPayment ?: throw Util.missingProperty("autoPayment", "auto_payment", reader),
        nextPaymentDatetime ?: throw
            Util.missingProperty("nextPaymentDatetime", "next_payment_datetime", reader),
        latestPaymentResultType ?: throw
            Util.missingProperty("latestPaymentResultType", "latest_payment_result_type",
            reader),
        paymentType ?: throw Util.missingProperty("paymentType", "payment_type", reader),
        encryptedPaymentValue ?: throw
            Util.missingProperty("encryptedPaymentValue", "encrypted_payment_value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSubscription?) {
    // Writing null is refused; callers that need JSON null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always contains all nine keys in the options-table order, with enable and
    // auto_payment both written through the shared Boolean adapter.
    writer.beginObject()
    writer.name("user_subscription_id")
    userSubscriptionIdAdapter.toJson(writer, value_.id)
    writer.name("subscription_id")
    subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("type")
    subscriptionTypeAdapter.toJson(writer, value_.type)
    writer.name("auto_payment")
    booleanAdapter.toJson(writer, value_.autoPayment)
    writer.name("next_payment_datetime")
    reserveDateTimeStringAdapter.toJson(writer, value_.nextPaymentDatetime)
    writer.name("latest_payment_result_type")
    paymentResultTypeAdapter.toJson(writer, value_.latestPaymentResultType)
    writer.name("payment_type")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("encrypted_payment_value")
    stringAdapter.toJson(writer, value_.encryptedPaymentValue)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for UserSubscription + 1 for the closing parenthesis, so the
   * builder never has to grow.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserSubscription").append(')') }
}
