/*
 * Converts PaymentQrRequestParam.Body to and from a flat JSON object of nine keys, using one Moshi
 * adapter per value type rather than one per field. appKey, imei and languageCode are required: a
 * JSON null for any of them throws unexpectedNull while reading, and leaving one out throws
 * missingProperty once the object ends. The other six fields may be missing or null and then stay
 * null. Writing always emits all nine names in a fixed order, whatever order they were read in.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

class PaymentQrRequestParam_BodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentQrRequestParam.Body>() {
    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches 0 to 8 match it, so inserting or reordering a name without renumbering those
     * branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "imei",
            "passengerInfo", "paymentMethod", "zenmedexKaiinId", "applePayToken", "cabKaiinId",
            "businessPaymentId", "languageCode")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java,
            emptySet(), "appKey")

    /**
     * imei and languageCode share this adapter as the two required String fields, so the
     * constructor argument naming imei does not tie it to that field alone.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imei")

    private val passengerInfoAdapter:
            JsonAdapter<PaymentQrRequestParam.PassengerInfo?> =
            moshi.adapter(PaymentQrRequestParam.PassengerInfo::class.java,
            emptySet(), "passengerInfo")

    private val paymentMethodAdapter: JsonAdapter<OrderPaymentType?> =
            moshi.adapter(OrderPaymentType::class.java, emptySet(), "paymentMethod")

    /**
     * zenmedexKaiinId, applePayToken, cabKaiinId and businessPaymentId share this adapter as the
     * four optional String fields.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "zenmedexKaiinId")

    override fun fromJson(reader: JsonReader): PaymentQrRequestParam.Body {
        var _reader = reader
        var appKey: AppKey? = null
        var imei: String? = null
        var passengerInfo: PaymentQrRequestParam.PassengerInfo? = null
        var paymentMethod: OrderPaymentType? = null
        var zenmedexKaiinId: String? = null
        var applePayToken: String? = null
        var cabKaiinId: String? = null
        var businessPaymentId: String? = null
        var languageCode: String? = null
        _reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // just reassigns its local variable.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> appKey = appKeyAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("appKey", "appKey", _reader)
                1 -> imei = requiredStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("imei", "imei", _reader)
                // Unlike the required fields, these results are stored without a null check, so a
                // null from the adapter just leaves the field unset.
                2 -> passengerInfo = passengerInfoAdapter.fromJson(_reader)
                3 -> paymentMethod = paymentMethodAdapter.fromJson(_reader)
                4 -> zenmedexKaiinId = optionalStringAdapter.fromJson(_reader)
                5 -> applePayToken = optionalStringAdapter.fromJson(_reader)
                6 -> cabKaiinId = optionalStringAdapter.fromJson(_reader)
                7 -> businessPaymentId =optionalStringAdapter.fromJson(_reader)
                8 -> languageCode = requiredStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("languageCode", "languageCode", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Required keys that are missing are caught only here, after endObject, which is why
        // absence throws missingProperty rather than unexpectedNull.
        return PaymentQrRequestParam.Body(
                appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", _reader),
                imei = imei ?: throw Util.missingProperty("imei", "imei", _reader),
                passengerInfo = passengerInfo,
                paymentMethod = paymentMethod,
                zenmedexKaiinId = zenmedexKaiinId,
                applePayToken = applePayToken,
                cabKaiinId = cabKaiinId,
                businessPaymentId = businessPaymentId,
                languageCode = languageCode ?: throw Util.missingProperty("languageCode",
                        "languageCode", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentQrRequestParam.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields are still written by name. With a JsonWriter that does not serialize
        // nulls, Moshi drops such a name together with its null value.
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("imei")
        requiredStringAdapter.toJson(writer, value_.imei)
        writer.name("passengerInfo")
        passengerInfoAdapter.toJson(writer, value_.passengerInfo)
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("zenmedexKaiinId")
        optionalStringAdapter.toJson(writer, value_.zenmedexKaiinId)
        writer.name("applePayToken")
        optionalStringAdapter.toJson(writer, value_.applePayToken)
        writer.name("cabKaiinId")
        optionalStringAdapter.toJson(writer, value_.cabKaiinId)
        writer.name("businessPaymentId")
        optionalStringAdapter.toJson(writer, value_.businessPaymentId)
        writer.name("languageCode")
        requiredStringAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    /**
     * The capacity of 48 is exactly the length of the text built: 21 for "GeneratedJsonAdapter(",
     * 26 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentQrRequestParam.Body").append(')')
    }
}
