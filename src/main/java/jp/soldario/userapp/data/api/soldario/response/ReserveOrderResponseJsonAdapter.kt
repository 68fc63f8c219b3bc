/*
 * Converts between the reservation-order JSON object and ReserveOrderResponse using Moshi. The
 * constructor looks up one child adapter per distinct value type and keeps it in a field, so
 * lookups happen once per adapter instance. fromJson reads keys in any order into local variables,
 * matched by their index in the options table, then builds the object and throws for required
 * fields that were null or absent. toJson writes every field in one fixed order through the same
 * child adapters, so the keys it writes match the keys fromJson reads.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount

class ReserveOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveOrderResponse>() {
    /**
     * The order is significant because selectName returns the position of the matched name in this
     * list, and each branch in fromJson is keyed to that position. For example, "payment_type" is
     * 13 and "car_type_list" is 19. Inserting or reordering a name means renumbering the when
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("reserve_order_id", "reserve_no",
            "order_no", "reserve_datetime", "departure_point", "destination_point",
            "company_code_list", "reserve_type_id", "system_fee", "coupon_reserve_discount_fee",
            "coupon_history_id", "user_subscription_id_list", "subscription_discount_list",
            "payment_type", "payment_status", "encrypted_payment_value", "reserve_status",
            "reserve_payment_list", "message_key", "car_type_list")
    /**
     * This adapter is looked up by the primitive long class and is also reused for
     * reserve_type_id, since both fields are non-null Long values.
     */
    val reserveOrderIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
            "reserveOrderId")
    /**
     * This one non-null String adapter serves every required string field: reserve_no,
     * reserve_datetime, payment_type, payment_status, encrypted_payment_value and message_key.
     */
    val reserveNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "reserveNo")
    /**
     * This nullable String adapter is shared by order_no and reserve_status, whose branches take a
     * JSON null as a plain null.
     */
    val orderNoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "orderNo")
    val departurePointResponseAdapter: JsonAdapter<DeparturePointResponse> =
            moshi.adapter(DeparturePointResponse::class.java, setOf(), "departurePointResponse")
    val destinationPointResponseAdapter: JsonAdapter<DestinationPointResponse?> =
            moshi.adapter(DestinationPointResponse::class.java, setOf(), "destinationPointResponse")
    val companyCodeListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), setOf(), "companyCodeList")
    /**
     * The primitive int class is used here because system_fee is required, unlike the boxed types
     * used for the optional numbers below.
     */
    val systemFeeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "systemFee")
    /**
     * javaObjectType asks Moshi for the boxed Integer type, which fits a field that may be null.
     */
    val couponReserveDiscountFeeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "couponReserveDiscountFee")
    val couponHistoryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            setOf(), "couponHistoryId")
    /**
     * The element type is boxed Long, because a List cannot hold primitives.
     */
    val userSubscriptionIdListAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            setOf(), "userSubscriptionIdList")
    val subscriptionDiscountListAdapter: JsonAdapter<List<SubscriptionDiscount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDiscount::class.java),
            setOf(), "subscriptionDiscountList")
    val reservePaymentListAdapter: JsonAdapter<List<ReservePayment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReservePayment::class.java),
            setOf(), "reservePaymentList")
    val carTypeCodesAdapter: JsonAdapter<List<CarTypeCode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarTypeCode::class.java),
            setOf(), "carTypeCodes")

    /**
     * Returns a fixed label for this adapter, without any field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReserveOrderResponse)"

    /**
     * Every local starts as null, so after the loop a null means either that the key never
     * appeared or that an optional key held JSON null. Required fields are checked at two points:
     * a JSON null throws unexpectedNull inside the loop, and a missing key throws missingProperty
     * when the object is built. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): ReserveOrderResponse {
        reader.beginObject()
        var reserveOrderId: Long? = null
        var reserveNo: String? = null
        var orderNo: String? = null
        var reserveDatetime: String? = null
        var departurePointResponse: DeparturePointResponse? = null
        var destinationPointResponse: DestinationPointResponse? = null
        var companyCodeList: List<String>? = null
        var reserveTypeId: Long? = null
        var systemFee: Int? = null
        var couponReserveDiscountFee: Int? = null
        var couponHistoryId: Long? = null
        var userSubscriptionIdList: List<Long>? = null
        var subscriptionDiscountList: List<SubscriptionDiscount>? = null
        var paymentType: String? = null
        var paymentStatus: String? = null
        var encryptedPaymentValue: String? = null
        var reserveStatus: String? = null
        var reservePaymentList: List<ReservePayment>? = null
        var messageKey: String? = null
        var carTypeCodes: List<CarTypeCode>? = null
        while (reader.hasNext()) {
            // A name not in options gives -1, which is handled by the last branch.
            when (reader.selectName(options)) {
                0 -> reserveOrderId = reserveOrderIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reserveOrderId",
                        "reserve_order_id", reader)
                1 -> reserveNo = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reserveNo",
                        "reserve_no", reader)
                // There is no null check here, so a JSON null or an absent key both leave orderNo
                // null.
                2 -> orderNo = orderNoAdapter.fromJson(reader)
                3 -> reserveDatetime = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reserveDatetime",
                        "reserve_datetime", reader)
                4 -> departurePointResponse = departurePointResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("departurePointResponse",
                        "departure_point", reader)
                // destination_point is optional, unlike departure_point just above.
                5 -> destinationPointResponse = destinationPointResponseAdapter.fromJson(reader)
                6 -> companyCodeList = companyCodeListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companyCodeList",
                        "company_code_list", reader)
                // reserve_type_id reuses the Long adapter of reserve_order_id but reports its own
                // names if it is null.
                7 -> reserveTypeId = reserveOrderIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reserveTypeId",
                        "reserve_type_id", reader)
                8 -> systemFee = systemFeeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("systemFee",
                        "system_fee", reader)
                9 -> couponReserveDiscountFee = couponReserveDiscountFeeAdapter.fromJson(reader)
                10 -> couponHistoryId = couponHistoryIdAdapter.fromJson(reader)
                11 -> userSubscriptionIdList = userSubscriptionIdListAdapter.fromJson(reader)
                12 -> subscriptionDiscountList = subscriptionDiscountListAdapter.fromJson(reader)
                13 -> paymentType = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentType",
                        "payment_type", reader)
                14 -> paymentStatus = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentStatus",
                        "payment_status", reader)
                15 -> encryptedPaymentValue = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("encryptedPaymentValue",
                        "encrypted_payment_value", reader)
                // reserve_status is optional even though the other status-like strings are
                // required.
                16 -> reserveStatus = orderNoAdapter.fromJson(reader)
                17 -> reservePaymentList = reservePaymentListAdapter.fromJson(reader)
                18 -> messageKey = reserveNoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageKey",
                        "message_key", reader)
                // The JSON key car_type_list fills the property carTypeCodes.
                19 -> carTypeCodes = carTypeCodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards the whole value, including any
                    // nested object or array, so extra keys from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject must run after the loop has consumed every name, closing the beginObject at
        // the start.
        reader.endObject()
        // For example, a payload with all required keys but no "order_no" yields orderNo null,
        // while one lacking "system_fee" throws missingProperty naming both systemFee and
        // system_fee.
        return ReserveOrderResponse(
                reserveOrderId = reserveOrderId ?: throw
                        Util.missingProperty("reserveOrderId",
                        "reserve_order_id", reader),
                reserveNo = reserveNo ?: throw
                        Util.missingProperty("reserveNo",
                        "reserve_no", reader),
                orderNo = orderNo,
                reserveDatetime = reserveDatetime ?: throw
                        Util.missingProperty("reserveDatetime",
                        "reserve_datetime", reader),
                departurePointResponse = departurePointResponse ?: throw
                        Util.missingProperty("departurePointResponse",
                        "departure_point", reader),
                destinationPointResponse = destinationPointResponse,
                companyCodeList = companyCodeList ?: throw
                        Util.missingProperty("companyCodeList",
                        "company_code_list", reader),
                reserveTypeId = reserveTypeId ?: throw
                        Util.missingProperty("reserveTypeId",
                        "reserve_type_id", reader),
                systemFee = systemFee ?: throw
                        Util.missingProperty("systemFee",
                        "system_fee", reader),
                couponReserveDiscountFee = couponReserveDiscountFee,
                couponHistoryId = couponHistoryId,
                userSubscriptionIdList = userSubscriptionIdList,
                subscriptionDiscountList = subscriptionDiscountList,
                paymentType = paymentType ?: throw
                        Util.missingProperty("paymentType",
                        "payment_type", reader),
                paymentStatus = paymentStatus ?: throw
                        Util.missingProperty("paymentStatus",
                        "payment_status", reader),
                encryptedPaymentValue = encryptedPaymentValue ?: throw
                        Util.missingProperty("encryptedPaymentValue",
                        "encrypted_payment_value", reader),
                reserveStatus = reserveStatus,
                reservePaymentList = reservePaymentList,
                messageKey = messageKey ?: throw
                        Util.missingProperty("messageKey",
                        "message_key", reader),
                carTypeCodes = carTypeCodes,
        )
    }

    /**
     * A null value throws here; an adapter wrapped with nullSafe() writes a JSON null instead.
     * Optional fields holding null still have their name written, and whether a null then appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReserveOrderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_order_id")
        reserveOrderIdAdapter.toJson(writer, value.reserveOrderId)
        writer.name("reserve_no")
        reserveNoAdapter.toJson(writer, value.reserveNo)
        writer.name("order_no")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("reserve_datetime")
        reserveNoAdapter.toJson(writer, value.reserveDatetime)
        writer.name("departure_point")
        departurePointResponseAdapter.toJson(writer, value.departurePointResponse)
        writer.name("destination_point")
        destinationPointResponseAdapter.toJson(writer, value.destinationPointResponse)
        writer.name("company_code_list")
        companyCodeListAdapter.toJson(writer, value.companyCodeList)
        writer.name("reserve_type_id")
        // This writes reserveTypeId through the same Long adapter that fromJson uses to read it.
        reserveOrderIdAdapter.toJson(writer, value.reserveTypeId)
        writer.name("system_fee")
        systemFeeAdapter.toJson(writer, value.systemFee)
        writer.name("coupon_reserve_discount_fee")
        couponReserveDiscountFeeAdapter.toJson(writer, value.couponReserveDiscountFee)
        writer.name("coupon_history_id")
        couponHistoryIdAdapter.toJson(writer, value.couponHistoryId)
        writer.name("user_subscription_id_list")
        userSubscriptionIdListAdapter.toJson(writer, value.userSubscriptionIdList)
        writer.name("subscription_discount_list")
        subscriptionDiscountListAdapter.toJson(writer, value.subscriptionDiscountList)
        writer.name("payment_type")
        reserveNoAdapter.toJson(writer, value.paymentType)
        writer.name("payment_status")
        reserveNoAdapter.toJson(writer, value.paymentStatus)
        writer.name("encrypted_payment_value")
        reserveNoAdapter.toJson(writer, value.encryptedPaymentValue)
        writer.name("reserve_status")
        // This must use the nullable adapter, because reserveStatus may be null.
        orderNoAdapter.toJson(writer, value.reserveStatus)
        writer.name("reserve_payment_list")
        reservePaymentListAdapter.toJson(writer, value.reservePaymentList)
        writer.name("message_key")
        reserveNoAdapter.toJson(writer, value.messageKey)
        // This writes the same key that fromJson maps to carTypeCodes, so a round trip keeps the
        // field.
        writer.name("car_type_list")
        carTypeCodesAdapter.toJson(writer, value.carTypeCodes)
        writer.endObject()
    }
}
