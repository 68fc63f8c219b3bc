/*
 * Converts PostCreateReserveOrderRequestParam to and from a JSON object with snake_case keys,
 * handing each field's value to a Moshi adapter that is looked up once in the constructor.
 * fromJson matches each key through the options table and keeps its value in a nullable local.
 * Only after the whole object has been read does it check that required fields were present and
 * build the object. toJson writes all thirteen keys in the same fixed order as the table. The
 * position of a key in options is the number selectName returns, so the table and the when
 * branches in fromJson must change together.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.car.CarTypeCode
import java.io.IOException
import java.lang.NullPointerException

/**
 * `PostCreateReserveOrderRequestParam` 用の Moshi アダプター。
 */
class PostCreateReserveOrderRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<PostCreateReserveOrderRequestParam>() {

    /**
     * Order matters here: selectName returns the index of the matched key, so "reserve_slot_id" at
     * index 6 lands in the reserveSlotId branch, and inserting a key mid-list would shift every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "encrypted_app_key",
        "encrypted_refresh_token",
        "payment_type",
        "car_type_list",
        "encrypted_payment_value",
        "encrypted_reserve_fee_id",
        "reserve_slot_id",
        "reserve_datetime",
        "departure_point",
        "destination_point",
        "company_code_list",
        "reserve_type_id",
        "coupon_history_id"
    )

    /**
     * A single String adapter is shared by all six string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encryptedAppKey")
    /**
     * The parameterized List<CarTypeCode> type makes Moshi supply a list adapter whose elements go
     * through the CarTypeCode adapter; the JSON key for this property is car_type_list.
     */
    private val carTypeCodeListAdapter: JsonAdapter<List<CarTypeCode>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarTypeCode::class.java),
        emptySet(),
        "carTypeCodes"
    )
    /**
     * Long::class.java is the primitive long type in Kotlin; this one adapter serves both
     * reserve_slot_id and reserve_type_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "reserveSlotId")
    private val departurePointAdapter: JsonAdapter<DeparturePoint> = moshi.adapter(DeparturePoint::class.java, emptySet(), "departurePoint")
    private val destinationPointAdapter: JsonAdapter<DestinationPoint> = moshi.adapter(DestinationPoint::class.java, emptySet(), "destinationPoint")
    private val companyCodeListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "companyCodeList"
    )
    /**
     * Unlike longAdapter, this uses the boxed Long type, so a JSON null for coupon_history_id is
     * read as null rather than treated as an error.
     */
    private val couponHistoryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "couponHistoryId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PostCreateReserveOrderRequestParam {
        reader.beginObject()

        // Every field starts as null, so after the loop a null means the key never appeared or,
        // for optional fields, was given as null.
        var encryptedAppKey: String? = null
        var encryptedRefreshToken: String? = null
        var paymentType: String? = null
        var carTypeCodes: List<CarTypeCode>? = null
        var encryptedPaymentValue: String? = null
        var encryptedReserveFeeId: String? = null
        var reserveSlotId: Long? = null
        var reserveDatetime: String? = null
        var departurePoint: DeparturePoint? = null
        var destinationPoint: DestinationPoint? = null
        var companyCodeList: List<String>? = null
        var reserveTypeId: Long? = null
        var couponHistoryId: Long? = null

        // If a key is repeated, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields an explicit JSON null fails here with unexpectedNull, which
                // is a different error from a key that is absent altogether (missingProperty,
                // checked below).
                0 -> encryptedAppKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedAppKey", "encrypted_app_key", reader)
                1 -> encryptedRefreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedRefreshToken", "encrypted_refresh_token", reader)
                2 -> paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                // car_type_list, destination_point, company_code_list and coupon_history_id have
                // no null check, so a null or missing value for them passes through as null
                // without error.
                3 -> carTypeCodes = carTypeCodeListAdapter.fromJson(reader)
                4 -> encryptedPaymentValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedPaymentValue", "encrypted_payment_value", reader)
                5 -> encryptedReserveFeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedReserveFeeId", "encrypted_reserve_fee_id", reader)
                6 -> reserveSlotId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveSlotId", "reserve_slot_id", reader)
                7 -> reserveDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveDatetime", "reserve_datetime", reader)
                8 -> departurePoint = departurePointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departurePoint", "departure_point", reader)
                9 -> destinationPoint = destinationPointAdapter.fromJson(reader)
                10 -> companyCodeList = companyCodeListAdapter.fromJson(reader)
                11 -> reserveTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveTypeId", "reserve_type_id", reader)
                12 -> couponHistoryId = couponHistoryIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (selectName returns -1) are dropped together with their whole
                    // value, including nested objects or arrays, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required-field checks run only here, after endObject, so the whole object is
        // consumed first. If several keys are missing, the first one in this argument order is the
        // one reported.
        return PostCreateReserveOrderRequestParam(
            encryptedAppKey = encryptedAppKey ?: throw Util.missingProperty("encryptedAppKey", "encrypted_app_key", reader),
            encryptedRefreshToken = encryptedRefreshToken ?: throw Util.missingProperty("encryptedRefreshToken", "encrypted_refresh_token", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type", reader),
            carTypeCodes = carTypeCodes,
            encryptedPaymentValue = encryptedPaymentValue ?: throw Util.missingProperty("encryptedPaymentValue", "encrypted_payment_value", reader),
            encryptedReserveFeeId = encryptedReserveFeeId ?: throw Util.missingProperty("encryptedReserveFeeId", "encrypted_reserve_fee_id", reader),
            reserveSlotId = reserveSlotId ?: throw Util.missingProperty("reserveSlotId", "reserve_slot_id", reader),
            reserveDatetime = reserveDatetime ?: throw Util.missingProperty("reserveDatetime", "reserve_datetime", reader),
            departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint", "departure_point", reader),
            destinationPoint = destinationPoint,
            companyCodeList = companyCodeList,
            reserveTypeId = reserveTypeId ?: throw Util.missingProperty("reserveTypeId", "reserve_type_id", reader),
            couponHistoryId = couponHistoryId
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PostCreateReserveOrderRequestParam?) {
        // A null value is refused; as the message says, callers who need nulls wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named in the same order as options, including optional ones whose value is
        // null; whether such a null entry appears in the output depends on the writer and the
        // delegated adapter.
        writer.beginObject()
        writer.name("encrypted_app_key")
        stringAdapter.toJson(writer, value.encryptedAppKey)
        writer.name("encrypted_refresh_token")
        stringAdapter.toJson(writer, value.encryptedRefreshToken)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("car_type_list")
        carTypeCodeListAdapter.toJson(writer, value.carTypeCodes)
        writer.name("encrypted_payment_value")
        stringAdapter.toJson(writer, value.encryptedPaymentValue)
        writer.name("encrypted_reserve_fee_id")
        stringAdapter.toJson(writer, value.encryptedReserveFeeId)
        writer.name("reserve_slot_id")
        longAdapter.toJson(writer, value.reserveSlotId)
        writer.name("reserve_datetime")
        stringAdapter.toJson(writer, value.reserveDatetime)
        writer.name("departure_point")
        departurePointAdapter.toJson(writer, value.departurePoint)
        writer.name("destination_point")
        destinationPointAdapter.toJson(writer, value.destinationPoint)
        writer.name("company_code_list")
        companyCodeListAdapter.toJson(writer, value.companyCodeList)
        writer.name("reserve_type_id")
        longAdapter.toJson(writer, value.reserveTypeId)
        writer.name("coupon_history_id")
        couponHistoryIdAdapter.toJson(writer, value.couponHistoryId)
        writer.endObject()
    }

    /**
     * The capacity 56 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 34 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("PostCreateReserveOrderRequestParam")
        append(')')
    }
}
