/*
 * Converts SubscriptionPayment to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per property type from the given Moshi,
 * and fromJson and toJson route each key through those adapters. Reading fills one local per key
 * and builds the object only after the whole object is consumed, so required keys are checked at
 * the end. Writing emits all nine keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

@Suppress("unused") class SubscriptionPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPayment>() {
    /**
     * The order of names here fixes the indices that selectName returns in fromJson, so reordering
     * or inserting a name means renumbering the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "payment_no",
            "subscription_id",
            "type",
            "fee",
            "payment_type",
            "payment_datetime",
            "error_code",
            "masked_card_no",
            "card_brand"
    )

    /**
     * Each delegate adapter is resolved once, at construction, so a type Moshi cannot adapt fails
     * here rather than at parse time.
     */
    private val paymentNoAdapter: JsonAdapter<PaymentNo> = moshi.adapter(PaymentNo::class.java, emptySet(), "paymentNo")

    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter(SubscriptionId::class.java, emptySet(), "subscriptionId")

    private val typeAdapter: JsonAdapter<SubscriptionPaymentResultType> = moshi.adapter(SubscriptionPaymentResultType::class.java, emptySet(), "type")

    private val feeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    private val paymentTypeAdapter: JsonAdapter<SubscriptionPaymentType> = moshi.adapter(SubscriptionPaymentType::class.java, emptySet(), "paymentType")

    private val paymentDatetimeAdapter: JsonAdapter<ReserveDateTimeString> = moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "paymentDatetime")

    private val errorCodeAdapter: JsonAdapter<BaseSystemErrorCode?> = moshi.adapter(BaseSystemErrorCode::class.java, emptySet(), "errorCode")

    /**
     * This adapter serves both masked_card_no and card_brand, since both are nullable Strings.
     */
    private val maskedCardNoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "maskedCardNo")

    override fun fromJson(reader: JsonReader): SubscriptionPayment {
        // Locals start null so that the final build can tell a key that never appeared from one
        // that did.
        var paymentNo: PaymentNo? = null
        var subscriptionId: SubscriptionId? = null
        var type: SubscriptionPaymentResultType? = null
        var fee: Int? = null
        var paymentType: SubscriptionPaymentType? = null
        var paymentDatetime: ReserveDateTimeString? = null
        var errorCode: BaseSystemErrorCode? = null
        var maskedCardNo: String? = null
        var cardBrand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key; a key that
            // appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                // For a required field, an explicit JSON null throws at once through
                // unexpectedNull, which names both the Kotlin property and the JSON key.
                0 -> paymentNo = paymentNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentNo", "payment_no", reader)
                1 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
                        "subscription_id", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> fee = feeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                4 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                5 -> paymentDatetime = paymentDatetimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDatetime", "payment_datetime", reader)
                // Optional fields accept null as it comes, so an explicit null and an absent key
                // both end up as null.
                6 -> errorCode = errorCodeAdapter.fromJson(reader)
                7 -> maskedCardNo = maskedCardNoAdapter.fromJson(reader)
                8 -> cardBrand = maskedCardNoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops both the unknown key and its whole
                    // value, including any nested objects, which keeps the reader aligned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that was never seen throws missingProperty here, after endObject; for
        // example, an object that lacks fee fails even if every other key is valid.
        return SubscriptionPayment(
                paymentNo = paymentNo ?: throw Util.missingProperty("paymentNo", "payment_no", reader),
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscription_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
                paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type", reader),
                paymentDatetime = paymentDatetime ?: throw Util.missingProperty("paymentDatetime", "payment_datetime", reader),
                errorCode = errorCode,
                maskedCardNo = maskedCardNo,
                cardBrand = cardBrand
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPayment?) {
        if (value == null) {
            // A null payment cannot be written as an object, so callers that want JSON null must
            // use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and nullable values are passed straight
        // to their delegate adapters.
        writer.beginObject()
        writer.name("payment_no")
        paymentNoAdapter.toJson(writer, value.paymentNo)
        writer.name("subscription_id")
        subscriptionIdAdapter.toJson(writer, value.subscriptionId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("fee")
        feeAdapter.toJson(writer, value.fee)
        writer.name("payment_type")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("payment_datetime")
        paymentDatetimeAdapter.toJson(writer, value.paymentDatetime)
        writer.name("error_code")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("masked_card_no")
        maskedCardNoAdapter.toJson(writer, value.maskedCardNo)
        writer.name("card_brand")
        maskedCardNoAdapter.toJson(writer, value.cardBrand)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming this adapter's target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPayment)"
    }
}
