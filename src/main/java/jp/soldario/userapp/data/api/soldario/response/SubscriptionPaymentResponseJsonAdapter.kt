/*
 * Reads and writes SubscriptionPaymentResponse as a JSON object for Moshi without reflection.
 * fromJson walks the object's keys and matches each one against the options table by position. It
 * decodes each value with a per-field adapter taken from the Moshi instance, then builds the
 * response once the object ends. toJson writes all nine keys in the same order through the same
 * adapters, so the options order and the branch indices in fromJson must stay in step.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

class SubscriptionPaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPaymentResponse>() {

    /**
     * selectName returns indices in this order. Adding, removing or reordering an entry shifts the
     * numbers that the when in fromJson relies on.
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
        "card_brand",
    )

    /**
     * The field adapters are resolved once, when this adapter is built, and reused for every read
     * and write. The last argument is the property name that Moshi puts in its error messages.
     */
    private val paymentNoAdapter: JsonAdapter<PaymentNo> = moshi.adapter(
        PaymentNo::class.java,
        emptySet(),
        "paymentNo",
    )
    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter(
        SubscriptionId::class.java,
        emptySet(),
        "subscriptionId",
    )
    private val typeAdapter: JsonAdapter<SubscriptionPaymentResultType> = moshi.adapter(
        SubscriptionPaymentResultType::class.java,
        emptySet(),
        "type",
    )
    private val feeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "fee",
    )
    private val paymentTypeAdapter: JsonAdapter<SubscriptionPaymentType> = moshi.adapter(
        SubscriptionPaymentType::class.java,
        emptySet(),
        "paymentType",
    )
    private val paymentDatetimeAdapter: JsonAdapter<ReserveDateTimeString> = moshi.adapter(
        ReserveDateTimeString::class.java,
        emptySet(),
        "paymentDatetime",
    )
    /**
     * Typed nullable because fromJson accepts a JSON null for error_code and keeps it as null.
     */
    private val errorCodeAdapter: JsonAdapter<BaseSystemErrorCode?> = moshi.adapter(
        BaseSystemErrorCode::class.java,
        emptySet(),
        "errorCode",
    )

    /**
     * This one String adapter is shared by both masked_card_no and card_brand.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "maskedCardNo",
    )

    /**
     * Every field starts null, so a required field that is still null after the loop means its key
     * never appeared. If a key repeats, each occurrence overwrites the last, so the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): SubscriptionPaymentResponse {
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
            // selectName gives the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                // A required key that is present but holds JSON null fails at once through
                // unexpectedNull, which names both the Kotlin property and the JSON key.
                0 -> paymentNo =
                    paymentNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentNo",
                        "payment_no",
                        reader
                    )
                1 -> subscriptionId =
                    subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscriptionId",
                        "subscription_id",
                        reader
                    )
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                3 -> fee = feeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fee",
                    "fee",
                    reader
                )
                4 -> paymentType = paymentTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                5 -> paymentDatetime = paymentDatetimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentDatetime", "payment_datetime", reader)
                // For optional fields, a JSON null and a missing key both leave the value null.
                6 -> errorCode = errorCodeAdapter.fromJson(reader)
                7 -> maskedCardNo = stringAdapter.fromJson(reader)
                8 -> cardBrand = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra server fields do
                    // not break parsing. For example, "extra": 1 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked for absence only here, in parameter order. For example, an
        // object lacking both fee and payment_type reports fee, because fee comes first.
        return SubscriptionPaymentResponse(
            paymentNo = paymentNo ?: throw Util.missingProperty(
                "paymentNo",
                "payment_no",
                reader
            ),
            subscriptionId = subscriptionId ?: throw Util.missingProperty(
                "subscriptionId", "subscription_id", reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
            paymentType = paymentType ?: throw Util.missingProperty(
                "paymentType", "payment_type", reader
            ),
            paymentDatetime = paymentDatetime ?: throw Util.missingProperty(
                "paymentDatetime", "payment_datetime", reader
            ),
            errorCode = errorCode,
            maskedCardNo = maskedCardNo,
            cardBrand = cardBrand,
        )
    }

    /**
     * Callers must wrap this adapter with nullSafe() to write a nullable value. Otherwise a null
     * value throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionPaymentResponse?) {
        writer.run {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()

            name("payment_no")
            paymentNoAdapter.toJson(this, value.paymentNo)

            name("subscription_id")
            subscriptionIdAdapter.toJson(this, value.subscriptionId)

            name("type")
            typeAdapter.toJson(this, value.type)

            name("fee")
            feeAdapter.toJson(this, value.fee)

            name("payment_type")
            paymentTypeAdapter.toJson(this, value.paymentType)

            name("payment_datetime")
            paymentDatetimeAdapter.toJson(this, value.paymentDatetime)

            // The key is always named here. Whether a null value actually shows up in the output
            // depends on the writer's serializeNulls setting.
            name("error_code")
            errorCodeAdapter.toJson(this, value.errorCode)

            name("masked_card_no")
            stringAdapter.toJson(this, value.maskedCardNo)

            name("card_brand")
            stringAdapter.toJson(this, value.cardBrand)

            endObject()
        }
    }

    /**
     * This is the label shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPaymentResponse)"
    }
}
