/*
 * Converts UserSubscriptionResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks Moshi once for one adapter per property type, and fromJson and toJson delegate
 * each field to those adapters. fromJson gathers values into nullable locals while reading keys in
 * any order. Only after the object closes does it check that every required property arrived, and
 * toJson writes the same nine keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.UserSubscriptionId

class UserSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscriptionResponse>() {
    /**
     * Positions in this list are the indices selectName returns, so the order must match the
     * branches in fromJson; for example, the key "type" yields 3 and is read by
     * subscriptionTypeAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_subscription_id",
        "subscription_id",
        "enable",
        "type",
        "auto_payment",
        "next_payment_datetime",
        "latest_payment_result_type",
        "payment_type",
        "encrypted_payment_value"
    )

    /**
     * The last argument to moshi.adapter is a property name Moshi uses when reporting lookup
     * errors; it does not change which JSON key is read.
     */
    private val userSubscriptionIdAdapter: JsonAdapter<UserSubscriptionId> =
        moshi.adapter<UserSubscriptionId>(UserSubscriptionId::class.java, emptySet(),
            "id")

    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter<SubscriptionId>(SubscriptionId::class.java, emptySet(),
            "subscriptionId")

    /**
     * Shared by enable and auto_payment because both are Boolean; the "enable" label only shows up
     * in lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enable")

    private val subscriptionTypeAdapter: JsonAdapter<SubscriptionType> =
        moshi.adapter<SubscriptionType>(SubscriptionType::class.java, emptySet(),
            "type")

    private val reserveDateTimeStringAdapter: JsonAdapter<ReserveDateTimeString> =
        moshi.adapter<ReserveDateTimeString>(ReserveDateTimeString::class.java, emptySet(),
            "nextPaymentDatetime")

    private val subscriptionPaymentResultTypeAdapter: JsonAdapter<SubscriptionPaymentResultType> =
        moshi.adapter<SubscriptionPaymentResultType>(SubscriptionPaymentResultType::class.java, emptySet(),
            "latestPaymentResultType")

    private val subscriptionPaymentTypeAdapter: JsonAdapter<SubscriptionPaymentType> =
        moshi.adapter<SubscriptionPaymentType>(SubscriptionPaymentType::class.java, emptySet(),
            "paymentType")

    /**
     * Typed as String? because encrypted_payment_value is the only optional field, and fromJson
     * stores whatever this returns without a null check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "encryptedPaymentValue")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserSubscriptionResponse" + ")"

    /**
     * Each key overwrites its local variable, so a key that appears twice keeps its last value. A
     * JSON null for a required field throws unexpectedNull at once, naming the Kotlin property,
     * the JSON key and the reader's path.
     */
    override fun fromJson(reader: JsonReader): UserSubscriptionResponse {
        var id: UserSubscriptionId? = null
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
                0 -> id = userSubscriptionIdAdapter.fromJson(reader) ?: throw unexpectedNull("id", "user_subscription_id", reader)

                1 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionId", "subscription_id", reader)

                2 -> enable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enable", "enable", reader)

                3 -> type = subscriptionTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)

                4 -> autoPayment = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("autoPayment", "auto_payment", reader)

                5 -> nextPaymentDatetime = reserveDateTimeStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("nextPaymentDatetime", "next_payment_datetime", reader)

                6 -> latestPaymentResultType = subscriptionPaymentResultTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("latestPaymentResultType", "latest_payment_result_type", reader)

                7 -> paymentType =
                    subscriptionPaymentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("paymentType", "payment_type", reader)

                // There is no fallback here, so a JSON null or an absent key leaves
                // encryptedPaymentValue null in the result.
                8 -> encryptedPaymentValue = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName has to run first.
                    // skipValue then discards the whole value, nested objects or arrays included,
                    // so extra keys do not fail decoding.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-property checks, so a missing key is only detected
        // after the whole object has been read.
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws missingProperty; for
        // example, an object without "payment_type" fails with paymentType/payment_type even when
        // all other keys are present.
        return UserSubscriptionResponse(
            id = id ?: throw missingProperty("id",
                "user_subscription_id", reader),
            subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId",
                "subscription_id", reader),
            enable = enable ?: throw missingProperty("enable", "enable", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            autoPayment = autoPayment ?: throw missingProperty("autoPayment", "auto_payment", reader),
            nextPaymentDatetime = nextPaymentDatetime ?: throw missingProperty("nextPaymentDatetime", "next_payment_datetime", reader),
            latestPaymentResultType = latestPaymentResultType ?: throw missingProperty("latestPaymentResultType",
                "latest_payment_result_type", reader),
            paymentType = paymentType ?: throw missingProperty("paymentType", "payment_type", reader),
            encryptedPaymentValue = encryptedPaymentValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSubscriptionResponse?) {
        // The adapter does not accept a null root value; callers that need one must use the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        subscriptionPaymentResultTypeAdapter.toJson(writer, value_.latestPaymentResultType)
        writer.name("payment_type")
        subscriptionPaymentTypeAdapter.toJson(writer, value_.paymentType)
        writer.name("encrypted_payment_value")
        // A null encryptedPaymentValue is passed to stringAdapter as is, and whether the key then
        // appears with a null value depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.encryptedPaymentValue)
        writer.endObject()
    }
}
