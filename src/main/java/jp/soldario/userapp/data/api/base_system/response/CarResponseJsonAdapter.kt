/*
 * Converts between a JSON object and CarResponse by hand with Moshi's streaming reader and writer.
 * A child adapter for each property type is looked up once in the constructor, and fields of the
 * same type share it, so the Moshi instance must be able to supply every one of them before any
 * parsing happens. fromJson matches each key against a fixed options table by index and collects
 * the values into local variables. It builds the response only after the object closes, and the
 * only property checks it adds are that carIndex and carStatus be present and non-null. toJson
 * writes all forty keys back in the same order, under the same JSON names that fromJson reads.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

class CarResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarResponse>() {
    /**
     * Key table for selectName. Each name's position is the index that fromJson's when branches
     * on, so "carIndex" is 0 and "carFareType" is 39. Inserting or reordering a name shifts every
     * later index, and the matching branch must move with it. The JSON key
     * "cancelFeePaymentDatetime" at index 29 feeds the property cancelFeePaymentDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carIndex", "companyCode",
        "companyName", "subCompanyName", "salesOfficeName", "salesOfficeAddress", "callCenterTel",
        "salesOfficeTel", "taxiLightMarkUrl", "ownerDrivenTaxi", "doorNo", "radioNo", "carStatus",
        "cancelReasonCode", "plateNoUpper", "plateNoBottom", "carTypeCode", "carColorRgb",
        "driverCode", "pickupDate", "actualDepartureDate", "actualDestinationDate",
        "actualDeparturePoint", "actualDestinationPoint", "actualPaymentMethod",
        "actualSettlementType", "predeterminedChange", "taxiServices", "collectedCancelFee",
        "cancelFeePaymentDatetime", "cancelFeePaymentMethod", "cancelFee",
        "collectedCancelFeeErrorCode", "isCancelFeeCollect", "carDispatchDate",
        "isCancelFeeCollectDate", "arrivedLocationDate", "arrivedLocationPoint", "cancelDate",
        "carFareType")

    /**
     * Resolved for the primitive Int type, unlike integerAdapter, which uses the boxed type so
     * that cancelFee can be null; fromJson treats carIndex as required.
     */
    private val carIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "carIndex")

    /**
     * Every adapter below is resolved here at construction, so a type such as CompanyCode with no
     * adapter registered in Moshi makes the constructor itself throw.
     */
    private val companyCodeAdapter: JsonAdapter<CompanyCode?> = moshi.adapter(
        CompanyCode::class.java, emptySet(), "companyCode")

    /**
     * One adapter instance serves all fourteen String properties, from companyName through
     * actualSettlementType; the third argument is a field name passed to Moshi's lookup and does
     * not restrict which properties may use the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "companyName")

    private val radioNoAdapter: JsonAdapter<RadioNo?> = moshi.adapter(RadioNo::class.java,
        emptySet(), "radioNo")

    /**
     * Its type is non-null, yet fromJson still guards the result with an elvis throw, so a JSON
     * null for carStatus is reported as an unexpected null rather than slipping into the response.
     */
    private val carStatusAdapter: JsonAdapter<CarStatus> = moshi.adapter(CarStatus::class.java,
        emptySet(), "carStatus")

    private val cancelReasonCodeAdapter: JsonAdapter<CancelReasonCode?> =
        moshi.adapter(CancelReasonCode::class.java, emptySet(), "cancelReasonCode")

    private val carTypeCodeAdapter: JsonAdapter<CarTypeCode?> =
        moshi.adapter(CarTypeCode::class.java, emptySet(), "carTypeCode")

    /**
     * Shared by the eight date-time properties, from pickupDate through cancelDate, including
     * cancelFeePaymentDate, which is read and written under the key cancelFeePaymentDatetime.
     */
    private val dateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString?> =
        moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "pickupDate")

    /**
     * Shared by the three position properties: actualDeparturePoint, actualDestinationPoint and
     * arrivedLocationPoint.
     */
    private val pointAdapter: JsonAdapter<Point?> = moshi.adapter(Point::class.java, emptySet(),
        "actualDeparturePoint")

    private val orderPaymentTypeAdapter: JsonAdapter<OrderPaymentType?> =
        moshi.adapter(OrderPaymentType::class.java, emptySet(), "actualPaymentMethod")

    /**
     * Uses the boxed Boolean type, so a JSON null reaches predeterminedChange and
     * isCancelFeeCollect as null instead of failing the parse.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "predeterminedChange")

    /**
     * Built for the parameterized type List<TaxiServiceResponse>, so Moshi also resolves the
     * element adapter. The adapter's type is non-null, but fromJson stores its result in a
     * nullable variable and passes it on unchecked.
     */
    private val taxiServicesAdapter: JsonAdapter<List<TaxiServiceResponse>> = moshi.adapter(Types
        .newParameterizedType(List::class.java, TaxiServiceResponse::class.java), emptySet(),
        "taxiServices")

    private val collectedCancelFeeAdapter: JsonAdapter<CollectedCancelFee?> =
        moshi.adapter(CollectedCancelFee::class.java, emptySet(), "collectedCancelFee")

    private val cancelFeePaymentMethodAdapter: JsonAdapter<CancelFeePaymentMethod?> =
        moshi.adapter(CancelFeePaymentMethod::class.java, emptySet(), "cancelFeePaymentMethod")

    /**
     * Boxed Int, so cancelFee may be null, in contrast to the primitive carIndexAdapter.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cancelFee")

    private val errorCodeAdapter: JsonAdapter<BaseSystemErrorCode?> =
        moshi.adapter(BaseSystemErrorCode::class.java, emptySet(), "collectedCancelFeeErrorCode")

    private val fareTypeAdapter: JsonAdapter<FareType?> =
        moshi.adapter(FareType::class.java, emptySet(), "carFareType")

    /**
     * Reads one JSON object into a CarResponse. Every property starts as null in a local variable.
     * A key seen twice keeps its last value, and a key never seen stays null, so for optional
     * properties an absent key and an explicit null give the same result. For example, an object
     * holding only carIndex and carStatus yields a response where the other thirty-eight
     * properties are null.
     */
    override fun fromJson(reader: JsonReader): CarResponse {
        var carIndex: Int? = null
        var companyCode: CompanyCode? = null
        var companyName: String? = null
        var subCompanyName: String? = null
        var salesOfficeName: String? = null
        var salesOfficeAddress: String? = null
        var callCenterTel: String? = null
        var salesOfficeTel: String? = null
        var taxiLightMarkUrl: String? = null
        var ownerDrivenTaxi: String? = null
        var doorNo: String? = null
        var radioNo: RadioNo? = null
        var carStatus: CarStatus? = null
        var cancelReasonCode: CancelReasonCode? = null
        var plateNoUpper: String? = null
        var plateNoBottom: String? = null
        var carTypeCode: CarTypeCode? = null
        var carColorRgb: String? = null
        var driverCode: String? = null
        var pickupDate: BaseSystemDateTimeString? = null
        var actualDepartureDate: BaseSystemDateTimeString? = null
        var actualDestinationDate: BaseSystemDateTimeString? = null
        var actualDeparturePoint: Point? = null
        var actualDestinationPoint: Point? = null
        var actualPaymentMethod: OrderPaymentType? = null
        var actualSettlementType: String? = null
        var predeterminedChange: Boolean? = null
        var taxiServices: List<TaxiServiceResponse>? = null
        var collectedCancelFee: CollectedCancelFee? = null
        var cancelFeePaymentDate: BaseSystemDateTimeString? = null
        var cancelFeePaymentMethod: CancelFeePaymentMethod? = null
        var cancelFee: Int? = null
        var collectedCancelFeeErrorCode: BaseSystemErrorCode? = null
        var isCancelFeeCollect: Boolean? = null
        var carDispatchDate: BaseSystemDateTimeString? = null
        var isCancelFeeCollectDate: BaseSystemDateTimeString? = null
        var arrivedLocationDate: BaseSystemDateTimeString? = null
        var arrivedLocationPoint: Point? = null
        var cancelDate: BaseSystemDateTimeString? = null
        var carFareType: FareType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the key is
            // not in the table; the loop ends at the object's closing brace.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects or
                    // arrays included, so extra fields are ignored instead of failing the parse or
                    // throwing the reader out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for carIndex stops the parse with an exception that carries
                    // the reader's path. An absent key is caught later, by missingProperty, when
                    // the response is built.
                    carIndex = carIndexAdapter.fromJson(reader) ?: throw unexpectedNull("carIndex",
                        "carIndex", reader)
                }
                1 -> companyCode = companyCodeAdapter.fromJson(reader)
                2 -> companyName = stringAdapter.fromJson(reader)
                3 -> subCompanyName = stringAdapter.fromJson(reader)
                4 -> salesOfficeName = stringAdapter.fromJson(reader)
                5 -> salesOfficeAddress = stringAdapter.fromJson(reader)
                6 -> callCenterTel = stringAdapter.fromJson(reader)
                7 -> salesOfficeTel = stringAdapter.fromJson(reader)
                8 -> taxiLightMarkUrl = stringAdapter.fromJson(reader)
                9 -> ownerDrivenTaxi = stringAdapter.fromJson(reader)
                10 -> doorNo = stringAdapter.fromJson(reader)
                11 -> radioNo = radioNoAdapter.fromJson(reader)
                // The same two-stage rule as carIndex: an explicit null fails here, and an absent
                // key fails at construction.
                12 -> carStatus = carStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "carStatus", "carStatus", reader)
                13 -> cancelReasonCode = cancelReasonCodeAdapter.fromJson(reader)
                14 -> plateNoUpper = stringAdapter.fromJson(reader)
                15 -> plateNoBottom = stringAdapter.fromJson(reader)
                16 -> carTypeCode = carTypeCodeAdapter.fromJson(reader)
                17 -> carColorRgb = stringAdapter.fromJson(reader)
                18 -> driverCode = stringAdapter.fromJson(reader)
                19 -> pickupDate = dateTimeStringAdapter.fromJson(reader)
                20 -> actualDepartureDate = dateTimeStringAdapter.fromJson(reader)
                21 -> actualDestinationDate = dateTimeStringAdapter.fromJson(reader)
                22 -> actualDeparturePoint = pointAdapter.fromJson(reader)
                23 -> actualDestinationPoint = pointAdapter.fromJson(reader)
                24 -> actualPaymentMethod = orderPaymentTypeAdapter.fromJson(reader)
                25 -> actualSettlementType = stringAdapter.fromJson(reader)
                26 -> predeterminedChange = booleanAdapter.fromJson(reader)
                27 -> taxiServices = taxiServicesAdapter.fromJson(reader)
                28 -> collectedCancelFee = collectedCancelFeeAdapter.fromJson(reader)
                // The JSON key here is cancelFeePaymentDatetime, at index 29, while the local
                // variable and the property are named cancelFeePaymentDate.
                29 -> cancelFeePaymentDate = dateTimeStringAdapter.fromJson(reader)
                30 -> cancelFeePaymentMethod = cancelFeePaymentMethodAdapter.fromJson(reader)
                31 -> cancelFee = integerAdapter.fromJson(reader)
                32 -> collectedCancelFeeErrorCode = errorCodeAdapter.fromJson(reader)
                33 -> isCancelFeeCollect = booleanAdapter.fromJson(reader)
                34 -> carDispatchDate = dateTimeStringAdapter.fromJson(reader)
                35 -> isCancelFeeCollectDate = dateTimeStringAdapter.fromJson(reader)
                36 -> arrivedLocationDate = dateTimeStringAdapter.fromJson(reader)
                37 -> arrivedLocationPoint = pointAdapter.fromJson(reader)
                38 -> cancelDate = dateTimeStringAdapter.fromJson(reader)
                39 -> carFareType = fareTypeAdapter.fromJson(reader)
            }
        }
        // The required-property checks can only run after the object closes, because a key may
        // appear anywhere in it. When one fails, the reader is already past this object.
        reader.endObject()
        // carIndex and carStatus are the only properties that throw when missing. Every other
        // value is passed on even when it is null, so CarResponse must accept null for each of
        // them.
        return CarResponse(
            carIndex = carIndex ?: throw missingProperty("carIndex", "carIndex", reader),
            companyCode = companyCode,
            companyName = companyName,
            subCompanyName = subCompanyName,
            salesOfficeName = salesOfficeName,
            salesOfficeAddress = salesOfficeAddress,
            callCenterTel = callCenterTel,
            salesOfficeTel = salesOfficeTel,
            taxiLightMarkUrl = taxiLightMarkUrl,
            ownerDrivenTaxi = ownerDrivenTaxi,
            doorNo = doorNo,
            radioNo = radioNo,
            carStatus = carStatus ?: throw missingProperty("carStatus", "carStatus", reader),
            cancelReasonCode = cancelReasonCode,
            plateNoUpper = plateNoUpper,
            plateNoBottom = plateNoBottom,
            carTypeCode = carTypeCode,
            carColorRgb = carColorRgb,
            driverCode = driverCode,
            pickupDate = pickupDate,
            actualDepartureDate = actualDepartureDate,
            actualDestinationDate = actualDestinationDate,
            actualDeparturePoint = actualDeparturePoint,
            actualDestinationPoint = actualDestinationPoint,
            actualPaymentMethod = actualPaymentMethod,
            actualSettlementType = actualSettlementType,
            predeterminedChange = predeterminedChange,
            taxiServices = taxiServices,
            collectedCancelFee = collectedCancelFee,
            cancelFeePaymentDate = cancelFeePaymentDate,
            cancelFeePaymentMethod = cancelFeePaymentMethod,
            cancelFee = cancelFee,
            collectedCancelFeeErrorCode = collectedCancelFeeErrorCode,
            isCancelFeeCollect = isCancelFeeCollect,
            carDispatchDate = carDispatchDate,
            isCancelFeeCollectDate = isCancelFeeCollectDate,
            arrivedLocationDate = arrivedLocationDate,
            arrivedLocationPoint = arrivedLocationPoint,
            cancelDate = cancelDate,
            carFareType = carFareType
        )
    }

    /**
     * Writes a non-null CarResponse as one object, with the same forty keys in the same order as
     * the options table. A null value is refused with NullPointerException; callers that need to
     * emit null should wrap this adapter with nullSafe(), which handles null before this method is
     * reached.
     */
    override fun toJson(writer: JsonWriter, value: CarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carIndex")
        carIndexAdapter.toJson(writer, value.carIndex)
        // Each key is written even when its property is null. The child adapter and the writer's
        // serializeNulls setting then decide how the null is emitted, or whether the key is
        // dropped.
        writer.name("companyCode")
        companyCodeAdapter.toJson(writer, value.companyCode)
        writer.name("companyName")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("subCompanyName")
        stringAdapter.toJson(writer, value.subCompanyName)
        writer.name("salesOfficeName")
        stringAdapter.toJson(writer, value.salesOfficeName)
        writer.name("salesOfficeAddress")
        stringAdapter.toJson(writer, value.salesOfficeAddress)
        writer.name("callCenterTel")
        stringAdapter.toJson(writer, value.callCenterTel)
        writer.name("salesOfficeTel")
        stringAdapter.toJson(writer, value.salesOfficeTel)
        writer.name("taxiLightMarkUrl")
        stringAdapter.toJson(writer, value.taxiLightMarkUrl)
        writer.name("ownerDrivenTaxi")
        stringAdapter.toJson(writer, value.ownerDrivenTaxi)
        writer.name("doorNo")
        stringAdapter.toJson(writer, value.doorNo)
        writer.name("radioNo")
        radioNoAdapter.toJson(writer, value.radioNo)
        writer.name("carStatus")
        carStatusAdapter.toJson(writer, value.carStatus)
        writer.name("cancelReasonCode")
        cancelReasonCodeAdapter.toJson(writer, value.cancelReasonCode)
        writer.name("plateNoUpper")
        stringAdapter.toJson(writer, value.plateNoUpper)
        writer.name("plateNoBottom")
        stringAdapter.toJson(writer, value.plateNoBottom)
        writer.name("carTypeCode")
        carTypeCodeAdapter.toJson(writer, value.carTypeCode)
        writer.name("carColorRgb")
        stringAdapter.toJson(writer, value.carColorRgb)
        writer.name("driverCode")
        stringAdapter.toJson(writer, value.driverCode)
        writer.name("pickupDate")
        dateTimeStringAdapter.toJson(writer, value.pickupDate)
        writer.name("actualDepartureDate")
        dateTimeStringAdapter.toJson(writer, value.actualDepartureDate)
        writer.name("actualDestinationDate")
        dateTimeStringAdapter.toJson(writer, value.actualDestinationDate)
        writer.name("actualDeparturePoint")
        pointAdapter.toJson(writer, value.actualDeparturePoint)
        writer.name("actualDestinationPoint")
        pointAdapter.toJson(writer, value.actualDestinationPoint)
        writer.name("actualPaymentMethod")
        orderPaymentTypeAdapter.toJson(writer, value.actualPaymentMethod)
        writer.name("actualSettlementType")
        stringAdapter.toJson(writer, value.actualSettlementType)
        writer.name("predeterminedChange")
        booleanAdapter.toJson(writer, value.predeterminedChange)
        writer.name("taxiServices")
        taxiServicesAdapter.toJson(writer, value.taxiServices)
        writer.name("collectedCancelFee")
        collectedCancelFeeAdapter.toJson(writer, value.collectedCancelFee)
        // Written under cancelFeePaymentDatetime, so the output reads back through fromJson's
        // index 29 into cancelFeePaymentDate.
        writer.name("cancelFeePaymentDatetime")
        dateTimeStringAdapter.toJson(writer, value.cancelFeePaymentDate)
        writer.name("cancelFeePaymentMethod")
        cancelFeePaymentMethodAdapter.toJson(writer, value.cancelFeePaymentMethod)
        writer.name("cancelFee")
        integerAdapter.toJson(writer, value.cancelFee)
        writer.name("collectedCancelFeeErrorCode")
        errorCodeAdapter.toJson(writer, value.collectedCancelFeeErrorCode)
        writer.name("isCancelFeeCollect")
        booleanAdapter.toJson(writer, value.isCancelFeeCollect)
        writer.name("carDispatchDate")
        dateTimeStringAdapter.toJson(writer, value.carDispatchDate)
        writer.name("isCancelFeeCollectDate")
        dateTimeStringAdapter.toJson(writer, value.isCancelFeeCollectDate)
        writer.name("arrivedLocationDate")
        dateTimeStringAdapter.toJson(writer, value.arrivedLocationDate)
        writer.name("arrivedLocationPoint")
        pointAdapter.toJson(writer, value.arrivedLocationPoint)
        writer.name("cancelDate")
        dateTimeStringAdapter.toJson(writer, value.cancelDate)
        writer.name("carFareType")
        fareTypeAdapter.toJson(writer, value.carFareType)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 11
     * for "CarResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarResponse")
            .append(')')
    }
}
