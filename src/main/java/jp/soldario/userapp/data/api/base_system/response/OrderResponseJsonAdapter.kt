/*
 * Converts between JSON objects and OrderResponse values with Moshi, using one delegate adapter
 * per field type, each fetched from the Moshi instance at construction. fromJson walks the object
 * once and matches each key by its index in the options table. It keeps decoded values in local
 * variables and skips keys it does not know. Only after the object closes does it build the
 * OrderResponse, and it fails if any required field never arrived. toJson writes the same
 * thirty-six keys in the same order as the options table, so fromJson can read its output back.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

/**
 * Every delegate is looked up in the constructor. If Moshi has no adapter for one of the listed
 * types, such as OrderStatus or Point, creating this adapter fails at that point instead of on the
 * first parse.
 */
internal class OrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so inserting, removing
     * or reordering a name shifts every later branch; "fareType" at index 7 feeds
     * selectedFareType, and "zenmedexKaiinId" and "cabKaiinId" feed zenmeDexMemberId and cabMemberId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "orderStatus",
        "orderDate", "reserveCode", "reserveDate", "ensureCode", "ensureTime", "fareType",
        "specifiedDepartureAddress", "departurePoint", "pickupLocation", "pickupIsLandmark",
        "pickupLandmarkId", "destinations", "routeId", "passenger", "desiredPaymentMethod",
        "desiredSettlementType", "totalFare", "zenmedexKaiinId", "cardBrand", "maskedCardNo",
        "cardExp", "applePayToken", "cabKaiinId", "businessPaymentId", "useTollRoad", "useDiscount",
        "couponHistoryId", "couponDiscountPrice", "numberCars", "cars", "orderChecked",
        "cancelFeeCollectAreaFlag", "updateDate", "searchCondition")

    /**
     * Several delegates below serve more than one field of the same type. The label passed as the
     * third argument names only the first field that uses it.
     */
    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(),
        "orderNo")

    private val orderStatusAdapter: JsonAdapter<OrderStatus>
            = moshi.adapter(OrderStatus::class.java, emptySet(), "orderStatus")

    private val orderDateAdapter: JsonAdapter<BaseSystemDateTimeString>
            = moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "orderDate")

    private val reserveCodeAdapter: JsonAdapter<ReserveCode>
            = moshi.adapter(ReserveCode::class.java, emptySet(), "reserveCode")

    /**
     * Has the same type as orderDateAdapter but is typed nullable, and reserveDate is stored as
     * read. A JSON null therefore gives a null reserveDate instead of an error.
     */
    private val reserveDateAdapter: JsonAdapter<BaseSystemDateTimeString?>
            = moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "reserveDate")

    /**
     * Built for the primitive Int class and shared by ensureCode, pickupIsLandmark, useTollRoad,
     * useDiscount and numberCars, all of which fromJson treats as required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "ensureCode")

    /**
     * javaObjectType requests the boxed Integer adapter, which Moshi makes null-tolerant. That
     * lets ensureTime, totalFare and couponDiscountPrice be JSON null and come through as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "ensureTime")

    private val fareTypeSelectionAdapter: JsonAdapter<FareTypeSelection>
            = moshi.adapter(FareTypeSelection::class.java, emptySet(), "selectedFareType")

    /**
     * Shared by the two required strings, specifiedDepartureAddress and desiredSettlementType. The
     * nullable String adapter below serves the seven optional string fields.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "specifiedDepartureAddress")

    private val departurePointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java,
        emptySet(), "departurePoint")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pickupLocation")

    /**
     * Types.newParameterizedType builds the List<DestinationResponse> type, so Moshi returns a
     * list adapter that decodes each element with the DestinationResponse adapter. A bare List
     * class would lose the element type.
     */
    private val destinationsAdapter: JsonAdapter<List<DestinationResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DestinationResponse::class.java), emptySet(),
        "destinations")

    private val passengerAdapter: JsonAdapter<PassengerResponse> =
        moshi.adapter(PassengerResponse::class.java, emptySet(), "passenger")

    private val paymentMethodAdapter: JsonAdapter<OrderPaymentType> =
        moshi.adapter(OrderPaymentType::class.java, emptySet(), "desiredPaymentMethod")

    private val zenmeDexMemberIdAdapter: JsonAdapter<ZenmeDexMemberId?> =
        moshi.adapter(ZenmeDexMemberId::class.java, emptySet(), "zenmeDexMemberId")

    private val cabMemberIdAdapter: JsonAdapter<CABMemberId?> = moshi.adapter(CABMemberId::class.java,
        emptySet(), "cabMemberId")

    private val businessPaymentIdAdapter: JsonAdapter<BusinessPaymentId?> =
        moshi.adapter(BusinessPaymentId::class.java, emptySet(), "businessPaymentId")

    private val couponHistoryIdAdapter: JsonAdapter<CouponHistoryId?>
            = moshi.adapter(CouponHistoryId::class.java, emptySet(), "couponHistoryId")

    private val carsAdapter: JsonAdapter<List<CarResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarResponse::class.java), emptySet(), "cars")

    /**
     * Used only for orderChecked, with the primitive boolean class. cancelFeeCollectAreaFlag uses
     * the boxed type instead, so that field may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "orderChecked")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelFeeCollectAreaFlag")

    private val searchConditionAdapter: JsonAdapter<SearchConditionResponse?> =
        moshi.adapter(SearchConditionResponse::class.java, emptySet(), "searchCondition")

    /**
     * Capacity 35 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "OrderResponse" is 13 and the closing parenthesis is 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')') }

    /**
     * Required fields can fail in two ways. An explicit JSON null throws unexpectedNull as soon as
     * its key is read. A key that is absent throws missingProperty after the whole object is
     * consumed. Keys may come in any order. If a key repeats, the last value wins, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): OrderResponse {
        // Every local starts as null, meaning "not seen yet". For optional fields that is also the
        // final value, so an absent key and an explicit null both end up as null.
        var orderNo: OrderNo? = null
        var orderStatus: OrderStatus? = null
        var orderDate: BaseSystemDateTimeString? = null
        var reserveCode: ReserveCode? = null
        var reserveDate: BaseSystemDateTimeString? = null
        var ensureCode: Int? = null
        var ensureTime: Int? = null
        var selectedFareType: FareTypeSelection? = null
        var specifiedDepartureAddress: String? = null
        var departurePoint: Point? = null
        var pickupLocation: String? = null
        var pickupIsLandmark: Int? = null
        var pickupLandmarkId: String? = null
        var destinations: List<DestinationResponse>? = null
        var routeId: String? = null
        var passenger: PassengerResponse? = null
        var desiredPaymentMethod: OrderPaymentType? = null
        var desiredSettlementType: String? = null
        var totalFare: Int? = null
        var zenmeDexMemberId: ZenmeDexMemberId? = null
        var cardBrand: String? = null
        var maskedCardNo: String? = null
        var cardExp: String? = null
        var applePayToken: String? = null
        var cabMemberId: CABMemberId? = null
        var businessPaymentId: BusinessPaymentId? = null
        var useTollRoad: Int? = null
        var useDiscount: Int? = null
        var couponHistoryId: CouponHistoryId? = null
        var couponDiscountPrice: Int? = null
        var numberCars: Int? = null
        var cars: List<CarResponse>? = null
        var orderChecked: Boolean? = null
        var cancelFeeCollectAreaFlag: Boolean? = null
        var updateDate: BaseSystemDateTimeString? = null
        var searchCondition: SearchConditionResponse? = null
        // Moshi's beginObject throws a JsonDataException if the next token is not an object, for
        // example when the body is an array or a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // The when has no else branch because options holds 36 names, and selectName can only
            // return their indices 0 to 35 or -1.
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     // skipValue discards the whole value, including nested objects or arrays, so
                     // unknown fields of any shape are passed over. The exception is a reader set
                     // to fail on unknown names.
                     reader.skipValue()
                 }
                0 -> {
                    // Tracing {"orderNo": null}: branch 0 runs, the delegate returns null, and
                    // unexpectedNull is thrown at once without reading any of the remaining keys.
                    orderNo = orderNoAdapter.fromJson(reader) ?:
                            throw unexpectedNull("orderNo", "orderNo", reader)
                }
                1 -> orderStatus = orderStatusAdapter.fromJson(reader) ?:
                        throw unexpectedNull("orderStatus", "orderStatus", reader)
                2 -> orderDate = orderDateAdapter.fromJson(reader) ?:
                        throw unexpectedNull("orderDate", "orderDate", reader)
                3 -> reserveCode = reserveCodeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("reserveCode", "reserveCode", reader)
                4 -> reserveDate = reserveDateAdapter.fromJson(reader)
                5 -> ensureCode = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("ensureCode", "ensureCode", reader)
                6 -> ensureTime = integerAdapter.fromJson(reader)
                // The Kotlin property name selectedFareType comes first and the JSON key fareType
                // second. This pair is the only one among the required fields where the two names
                // differ.
                7 -> selectedFareType = fareTypeSelectionAdapter.fromJson(reader) ?:
                        throw unexpectedNull("selectedFareType", "fareType", reader)
                8 -> specifiedDepartureAddress =
                        requiredStringAdapter.fromJson(reader) ?: throw
                                unexpectedNull("specifiedDepartureAddress",
                                "specifiedDepartureAddress", reader)
                9 -> departurePoint = departurePointAdapter.fromJson(reader) ?:
                        throw unexpectedNull("departurePoint", "departurePoint", reader)
                10 -> pickupLocation = nullableStringAdapter.fromJson(reader)
                11 -> pickupIsLandmark = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("pickupIsLandmark", "pickupIsLandmark", reader)
                12 -> pickupLandmarkId = nullableStringAdapter.fromJson(reader)
                // The destinations array must be present and non-null, but it may be empty. An
                // empty array decodes to an empty list, which passes the null check.
                13 -> destinations = destinationsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("destinations", "destinations", reader)
                14 -> routeId = nullableStringAdapter.fromJson(reader)
                15 -> passenger = passengerAdapter.fromJson(reader) ?:
                        throw unexpectedNull("passenger", "passenger", reader)
                16 -> desiredPaymentMethod = paymentMethodAdapter.fromJson(reader) ?:
                        throw unexpectedNull("desiredPaymentMethod", "desiredPaymentMethod", reader)
                17 -> desiredSettlementType =
                        requiredStringAdapter.fromJson(reader) ?: throw
                                unexpectedNull("desiredSettlementType", "desiredSettlementType",
                                reader)
                18 -> totalFare = integerAdapter.fromJson(reader)
                // Reached for the JSON key zenmedexKaiinId at index 19. A null or absent value is
                // accepted.
                19 -> zenmeDexMemberId = zenmeDexMemberIdAdapter.fromJson(reader)
                20 -> cardBrand = nullableStringAdapter.fromJson(reader)
                21 -> maskedCardNo = nullableStringAdapter.fromJson(reader)
                22 -> cardExp = nullableStringAdapter.fromJson(reader)
                23 -> applePayToken = nullableStringAdapter.fromJson(reader)
                // Reached for the JSON key cabKaiinId at index 24, and just as optional as the
                // member ID at index 19.
                24 -> cabMemberId = cabMemberIdAdapter.fromJson(reader)
                25 -> businessPaymentId = businessPaymentIdAdapter.fromJson(reader)
                26 -> useTollRoad = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("useTollRoad", "useTollRoad", reader)
                27 -> useDiscount = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("useDiscount", "useDiscount", reader)
                28 -> couponHistoryId = couponHistoryIdAdapter.fromJson(reader)
                29 -> couponDiscountPrice = integerAdapter.fromJson(reader)
                30 -> numberCars = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("numberCars", "numberCars", reader)
                // cars must be non-null but may be empty. Nothing here compares its size with
                // numberCars.
                31 -> cars = carsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("cars", "cars", reader)
                32 -> orderChecked = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("orderChecked", "orderChecked", reader)
                33 -> cancelFeeCollectAreaFlag = nullableBooleanAdapter.fromJson(reader)
                // Reuses orderDateAdapter. Unlike reserveDate, updateDate is required, so an
                // explicit null throws here.
                34 -> updateDate = orderDateAdapter.fromJson(reader) ?:
                        throw unexpectedNull("updateDate", "updateDate", reader)
                35 -> searchCondition = searchConditionAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this order so an
        // enclosing adapter can continue. The required-field checks below run only once this has
        // succeeded.
        reader.endObject()
        // Arguments are evaluated top to bottom, so the first missing required field in this list
        // is the one reported. For example, if both orderNo and cars are absent, the error names
        // orderNo.
        return OrderResponse(
            orderNo = orderNo ?: throw missingProperty("orderNo", "orderNo", reader),
            orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
            orderDate = orderDate ?: throw missingProperty("orderDate", "orderDate", reader),
            reserveCode = reserveCode ?: throw missingProperty("reserveCode", "reserveCode", reader),
            reserveDate = reserveDate,
            ensureCode = ensureCode ?: throw missingProperty("ensureCode", "ensureCode", reader),
            ensureTime = ensureTime,
            selectedFareType = selectedFareType ?: throw missingProperty("selectedFareType",
                "fareType", reader),
            specifiedDepartureAddress = specifiedDepartureAddress ?:
                    throw missingProperty("specifiedDepartureAddress", "specifiedDepartureAddress",
                        reader),
            departurePoint = departurePoint ?: throw missingProperty("departurePoint",
                "departurePoint", reader),
            pickupLocation = pickupLocation,
            pickupIsLandmark = pickupIsLandmark ?:
                    throw missingProperty("pickupIsLandmark", "pickupIsLandmark", reader),
            pickupLandmarkId = pickupLandmarkId,
            destinations = destinations ?:
                    throw missingProperty("destinations", "destinations", reader),
            routeId = routeId,
            passenger = passenger ?: throw missingProperty("passenger", "passenger", reader),
            desiredPaymentMethod = desiredPaymentMethod ?: throw
                    missingProperty("desiredPaymentMethod", "desiredPaymentMethod", reader),
            desiredSettlementType = desiredSettlementType ?:
                    throw missingProperty("desiredSettlementType", "desiredSettlementType", reader),
            totalFare = totalFare,
            zenmeDexMemberId = zenmeDexMemberId,
            cardBrand = cardBrand,
            maskedCardNo = maskedCardNo,
            cardExp = cardExp,
            applePayToken = applePayToken,
            cabMemberId = cabMemberId,
            businessPaymentId = businessPaymentId,
            useTollRoad = useTollRoad ?: throw missingProperty("useTollRoad", "useTollRoad", reader),
            useDiscount = useDiscount ?: throw missingProperty("useDiscount", "useDiscount", reader),
            couponHistoryId = couponHistoryId,
            couponDiscountPrice = couponDiscountPrice,
            numberCars = numberCars ?: throw missingProperty("numberCars", "numberCars", reader),
            cars = cars ?: throw missingProperty("cars", "cars", reader),
            orderChecked = orderChecked ?:
                    throw missingProperty("orderChecked", "orderChecked", reader),
            cancelFeeCollectAreaFlag = cancelFeeCollectAreaFlag,
            updateDate = updateDate ?: throw missingProperty("updateDate", "updateDate", reader),
            searchCondition = searchCondition
        )
    }

    /**
     * Writes all thirty-six fields, including optional ones that are null, so fromJson can read
     * the output back. Whether a null field actually appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            // A top-level null is refused here rather than written as JSON null. Wrapping the
            // adapter with nullSafe() makes Moshi write the null itself without calling this
            // method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write. A dangling name, or two
        // names in a row, makes JsonWriter throw.
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("orderStatus")
        orderStatusAdapter.toJson(writer, value_.orderStatus)
        writer.name("orderDate")
        orderDateAdapter.toJson(writer, value_.orderDate)
        writer.name("reserveCode")
        reserveCodeAdapter.toJson(writer, value_.reserveCode)
        writer.name("reserveDate")
        reserveDateAdapter.toJson(writer, value_.reserveDate)
        writer.name("ensureCode")
        intAdapter.toJson(writer, value_.ensureCode)
        writer.name("ensureTime")
        integerAdapter.toJson(writer, value_.ensureTime)
        // Written as fareType rather than the property name, so that branch 7 of fromJson finds it
        // again.
        writer.name("fareType")
        fareTypeSelectionAdapter.toJson(writer, value_.selectedFareType)
        writer.name("specifiedDepartureAddress")
        requiredStringAdapter.toJson(writer, value_.specifiedDepartureAddress)
        writer.name("departurePoint")
        departurePointAdapter.toJson(writer, value_.departurePoint)
        writer.name("pickupLocation")
        nullableStringAdapter.toJson(writer, value_.pickupLocation)
        writer.name("pickupIsLandmark")
        intAdapter.toJson(writer, value_.pickupIsLandmark)
        writer.name("pickupLandmarkId")
        nullableStringAdapter.toJson(writer, value_.pickupLandmarkId)
        writer.name("destinations")
        destinationsAdapter.toJson(writer, value_.destinations)
        writer.name("routeId")
        nullableStringAdapter.toJson(writer, value_.routeId)
        writer.name("passenger")
        passengerAdapter.toJson(writer, value_.passenger)
        writer.name("desiredPaymentMethod")
        paymentMethodAdapter.toJson(writer, value_.desiredPaymentMethod)
        writer.name("desiredSettlementType")
        requiredStringAdapter.toJson(writer, value_.desiredSettlementType)
        writer.name("totalFare")
        // totalFare goes through the boxed adapter, so a null fare is written as JSON null instead
        // of failing.
        integerAdapter.toJson(writer, value_.totalFare)
        // The JSON keys zenmedexKaiinId and cabKaiinId must match the names in options; the
        // adapters' own labels are zenmeDexMemberId and cabMemberId, which are not JSON keys.
        writer.name("zenmedexKaiinId")
        zenmeDexMemberIdAdapter.toJson(writer, value_.zenmeDexMemberId)
        writer.name("cardBrand")
        nullableStringAdapter.toJson(writer, value_.cardBrand)
        writer.name("maskedCardNo")
        nullableStringAdapter.toJson(writer, value_.maskedCardNo)
        writer.name("cardExp")
        nullableStringAdapter.toJson(writer, value_.cardExp)
        writer.name("applePayToken")
        nullableStringAdapter.toJson(writer, value_.applePayToken)
        writer.name("cabKaiinId")
        cabMemberIdAdapter.toJson(writer, value_.cabMemberId)
        writer.name("businessPaymentId")
        businessPaymentIdAdapter.toJson(writer, value_.businessPaymentId)
        writer.name("useTollRoad")
        intAdapter.toJson(writer, value_.useTollRoad)
        writer.name("useDiscount")
        intAdapter.toJson(writer, value_.useDiscount)
        writer.name("couponHistoryId")
        couponHistoryIdAdapter.toJson(writer, value_.couponHistoryId)
        writer.name("couponDiscountPrice")
        integerAdapter.toJson(writer, value_.couponDiscountPrice)
        writer.name("numberCars")
        // numberCars and cars are written separately from their own properties, and no consistency
        // between them is checked.
        intAdapter.toJson(writer, value_.numberCars)
        writer.name("cars")
        carsAdapter.toJson(writer, value_.cars)
        writer.name("orderChecked")
        booleanAdapter.toJson(writer, value_.orderChecked)
        writer.name("cancelFeeCollectAreaFlag")
        nullableBooleanAdapter.toJson(writer, value_.cancelFeeCollectAreaFlag)
        writer.name("updateDate")
        // updateDate shares orderDateAdapter with orderDate, so both timestamps are written by the
        // same BaseSystemDateTimeString adapter.
        orderDateAdapter.toJson(writer, value_.updateDate)
        writer.name("searchCondition")
        searchConditionAdapter.toJson(writer, value_.searchCondition)
        // Closes the object opened by beginObject. Without it the written document would be
        // incomplete.
        writer.endObject()
    }
}
