/*
 * Converts OrderDispatchRequestParam.Body to and from JSON with Moshi, one property at a time. The
 * constructor fetches one delegate adapter per value type from the given Moshi instance, and
 * fromJson and toJson send each property through its matching delegate. Reading gathers every
 * property into a local and rejects required ones that are missing or null. It then builds Body
 * through its ordinary constructor, or, when webhookAddress never appeared, through a reflective
 * defaults constructor that is looked up once and cached in constructorRef. Writing emits all
 * forty properties in one fixed order, and each name's position in options must match its branch
 * number in fromJson.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jp.soldario.userapp.data.api.base_system.request.OrderDispatchRequestParam.Body
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.Memo
import jp.soldario.userapp.domain.model.persist.api.basesystem.Passenger
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.persist.api.basesystem.RadioNo

/**
 * The only state kept between calls is the cached constructor, so one instance can serve repeated
 * reads and writes. Every delegate is resolved eagerly when the adapter is created, so a type
 * Moshi cannot adapt fails here rather than at first use.
 */
class OrderDispatchRequestParam_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
    /**
     * Name table for reader.selectName: a name's index here is its branch number in fromJson, so
     * appKey is 0 and webhookAddress is 39. Inserting or reordering a name without renumbering the
     * branches sends values into the wrong locals. The index of webhookAddress is also tied to the
     * bit cleared in mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "reserveCode",
            "reserveDate", "fixFareCode", "isToFixArea", "ensureCode", "fareType",
            "checkExistOrder", "routeId", "departureAddress", "departurePoint",
            "pickUpLocation", "carMemo", "orderMemo", "pickupIsLandmark", "destinations",
            "passenger", "paymentMethod", "zenmedexKaiinId", "applePayToken", "cabKaiinId",
            "businessPaymentId", "useTollRoad", "useDiscount", "couponHistoryId",
            "userSubscriptionId", "companyCodes", "radioNos", "carTypeSpecifyMode",
            "carTypes", "carTypeSpecifyReleaseTime", "numberCars", "maxCars", "languageCode",
            "radius", "searchTime", "searchRange", "timePerSearch", "searchRetryInterval",
            "webhookAddress")

    /**
     * Each delegate is requested with no qualifier annotations. The trailing string is the
     * property the delegate was first created for, and Moshi uses it in error messages, so several
     * delegates below serve more properties than the one they name.
     */
    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java,
            emptySet(), "appKey")

    /**
     * Int::class.java is the primitive int type. This delegate serves every non-null Int property:
     * reserveCode, fixFareCode, ensureCode, fareType, pickupIsLandmark, paymentMethod,
     * useTollRoad, useDiscount, numberCars and maxCars. Each read of these is still guarded with
     * unexpectedNull in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "reserveCode")

    /**
     * reserveDate has no null guard in fromJson, so an explicit JSON null and an absent key both
     * leave it null, and it is passed to Body as is.
     */
    private val reserveDateAdapter: JsonAdapter<BaseSystemDateTimeString> =
            moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "reserveDate")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null maps to a Kotlin null. It
     * backs isToFixArea, couponHistoryId, userSubscriptionId, carTypeSpecifyMode,
     * carTypeSpecifyReleaseTime and radius, searchTime, searchRange, timePerSearch and
     * searchRetryInterval.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "isToFixArea")

    /**
     * Only checkExistOrder reads and writes through this delegate, and its result is rejected when
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "checkExistOrder")

    /**
     * Nullable String delegate shared by routeId, pickUpLocation, zenmedexKaiinId, applePayToken,
     * cabKaiinId, businessPaymentId and webhookAddress; nothing checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "routeId")

    /**
     * Same String type as stringAdapter but typed non-null. departureAddress and languageCode are
     * read through it, and a null result becomes an unexpectedNull error.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "departureAddress")

    /**
     * departurePoint is required: a null read is rejected at once, and an absent key fails when
     * Body is built.
     */
    private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, emptySet(),
            "departurePoint")

    /**
     * A single List<Memo> delegate serves both carMemo and orderMemo, and either may stay null.
     */
    private val memoListAdapter: JsonAdapter<List<Memo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Memo::class.java), emptySet(), "carMemo")

    /**
     * destinations is required: a null value or a missing key ends the parse with an error.
     */
    private val destinationListAdapter: JsonAdapter<List<Destination>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Destination::class.java), emptySet(),
            "destinations")

    /**
     * passenger is optional, so a null read is stored as is.
     */
    private val passengerAdapter: JsonAdapter<Passenger?> = moshi.adapter(Passenger::class.java,
            emptySet(), "passenger")

    /**
     * companyCodes, radioNos and carTypes are optional lists. Their values are stored without a
     * null check and may stay null through to Body.
     */
    private val companyCodeListAdapter: JsonAdapter<List<CompanyCode>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanyCode::class.java), emptySet(),
            "companyCodes")

    private val radioNoListAdapter: JsonAdapter<List<RadioNo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RadioNo::class.java), emptySet(),
            "radioNos")

    private val carTypeListAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "carTypes")

    @Volatile
    private var constructorRef: Constructor<Body>? = null

    override fun toString(): String {
        // Capacity 52 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 30 for the type name and 1 for ")", so the builder never has to
        // grow.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("OrderDispatchRequestParam.Body").append(')')
        }
    }

    /**
     * Reads one JSON object into Body in a single pass. Every property starts as null, even those
     * backed by primitives, so that "never seen" can be told apart from a real value. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Body {
        var appKey: AppKey? = null
        var reserveCode: Int? = null
        var reserveDate: BaseSystemDateTimeString? = null
        var fixFareCode: Int? = null
        var isToFixArea: Int? = null
        var ensureCode: Int? = null
        var fareType: Int? = null
        var checkExistOrder: Boolean? = null
        var routeId: String? = null
        var departureAddress: String? = null
        var departurePoint: Point? = null
        var pickUpLocation: String? = null
        var carMemo: List<Memo>? = null
        var orderMemo: List<Memo>? = null
        var pickupIsLandmark: Int? = null
        var destinations: List<Destination>? = null
        var passenger: Passenger? = null
        var paymentMethod: Int? = null
        var zenmedexKaiinId: String? = null
        var applePayToken: String? = null
        var cabKaiinId: String? = null
        var businessPaymentId: String? = null
        var useTollRoad: Int? = null
        var useDiscount: Int? = null
        var couponHistoryId: Int? = null
        var userSubscriptionId: Int? = null
        var companyCodes: List<CompanyCode>? = null
        var radioNos: List<RadioNo>? = null
        var carTypeSpecifyMode: Int? = null
        var carTypes: List<String>? = null
        var carTypeSpecifyReleaseTime: Int? = null
        var numberCars: Int? = null
        var maxCars: Int? = null
        var languageCode: String? = null
        var radius: Int? = null
        var searchTime: Int? = null
        var searchRange: Int? = null
        var timePerSearch: Int? = null
        var searchRetryInterval: Int? = null
        var webhookAddress: String? = null
        // Bit mask for the second block of defaultable constructor parameters, which covers
        // parameters 32 to 39. Starting at -1 sets every bit; reading webhookAddress clears that
        // property's bit.
        var mask1 = -1

        // Fails with an exception when the next token does not open an object, for example when it
        // is a JSON array or null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the precomputed options and returns its
            // index, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the reader stays
                    // aligned on the next name; otherwise it is ignored and does not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required property, an explicit JSON null is rejected right away with
                // unexpectedNull, which names the property and the reader's path. An absent key is
                // caught only after the loop, by missingProperty.
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", reader)
                1 -> reserveCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reserveCode", "reserveCode", reader)
                // No null guard here, unlike the required Int branches around it.
                2 -> reserveDate = reserveDateAdapter.fromJson(reader)
                3 -> fixFareCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fixFareCode", "fixFareCode", reader)
                // isToFixArea is optional, so an absent key and an explicit null both end as null.
                4 -> isToFixArea = nullableIntAdapter.fromJson(reader)
                5 -> ensureCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ensureCode", "ensureCode", reader)
                6 -> fareType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fareType",
                        "fareType", reader)
                7 -> checkExistOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkExistOrder", "checkExistOrder", reader)
                8 -> routeId = stringAdapter.fromJson(reader)
                9 -> departureAddress = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureAddress", "departureAddress", reader)
                10 -> departurePoint = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departurePoint", "departurePoint", reader)
                11 -> pickUpLocation = stringAdapter.fromJson(reader)
                12 -> carMemo = memoListAdapter.fromJson(reader)
                13 -> orderMemo = memoListAdapter.fromJson(reader)
                14 -> pickupIsLandmark = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pickupIsLandmark", "pickupIsLandmark", reader)
                15 -> destinations = destinationListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destinations", "destinations", reader)
                16 -> passenger = passengerAdapter.fromJson(reader)
                17 -> paymentMethod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentMethod", "paymentMethod", reader)
                18 -> zenmedexKaiinId = stringAdapter.fromJson(reader)
                19 -> applePayToken = stringAdapter.fromJson(reader)
                20 -> cabKaiinId = stringAdapter.fromJson(reader)
                21 -> businessPaymentId = stringAdapter.fromJson(reader)
                22 -> useTollRoad = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useTollRoad", "useTollRoad", reader)
                23 -> useDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useDiscount", "useDiscount", reader)
                // These nullable Int branches accept null, so each property either gets its value
                // or stays null.
                24 -> couponHistoryId = nullableIntAdapter.fromJson(reader)
                25 -> userSubscriptionId = nullableIntAdapter.fromJson(reader)
                26 -> companyCodes = companyCodeListAdapter.fromJson(reader)
                27 -> radioNos = radioNoListAdapter.fromJson(reader)
                28 -> carTypeSpecifyMode = nullableIntAdapter.fromJson(reader)
                29 -> carTypes = carTypeListAdapter.fromJson(reader)
                30 -> carTypeSpecifyReleaseTime = nullableIntAdapter.fromJson(reader)
                // numberCars and maxCars are required counts. Nothing here checks their range or
                // how they relate to each other; any Int is accepted.
                31 -> numberCars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numberCars", "numberCars", reader)
                32 -> maxCars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCars",
                        "maxCars", reader)
                // languageCode is required even though the nullable strings around it are not.
                33 -> languageCode = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "languageCode", "languageCode", reader)
                34 -> radius = nullableIntAdapter.fromJson(reader)
                35 -> searchTime = nullableIntAdapter.fromJson(reader)
                36 -> searchRange = nullableIntAdapter.fromJson(reader)
                37 -> timePerSearch = nullableIntAdapter.fromJson(reader)
                38 -> searchRetryInterval = nullableIntAdapter.fromJson(reader)
                // webhookAddress is the only property whose presence is tracked. Its bit is
                // cleared even when the value read is null, so "webhookAddress": null counts as
                // supplied and null is passed instead of Body's default.
                39 -> {
                    webhookAddress = stringAdapter.fromJson(reader)
                    // webhookAddress is parameter 39, i.e. bit 7 of the second default mask
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more names; trailing content after
        // the object is left for the caller.
        reader.endObject()
        // Worked check: -1 is 0xFFFFFFFF, and clearing bit 7 (0x80) leaves 0xFFFFFF7F. Equality
        // here means webhookAddress was present and every argument is known, so the plain
        // constructor runs without reflection.
        if (mask1 == 0xFFFFFF7F.toInt()) {
            // A required property still null here never appeared in the input. Arguments are
            // evaluated in the order written, so missingProperty reports the first such property
            // in this list.
            return Body(
                    appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
                    reserveCode = reserveCode ?: throw Util.missingProperty("reserveCode",
                            "reserveCode", reader),
                    reserveDate = reserveDate,
                    fixFareCode = fixFareCode ?: throw Util.missingProperty("fixFareCode",
                            "fixFareCode", reader),
                    isToFixArea = isToFixArea,
                    ensureCode = ensureCode ?: throw Util.missingProperty("ensureCode",
                            "ensureCode", reader),
                    fareType = fareType ?: throw Util.missingProperty("fareType", "fareType",
                            reader),
                    checkExistOrder = checkExistOrder ?: throw Util.missingProperty("checkExistOrder",
                            "checkExistOrder", reader),
                    routeId = routeId,
                    departureAddress = departureAddress ?: throw Util.missingProperty("departureAddress",
                            "departureAddress", reader),
                    departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint",
                            "departurePoint", reader),
                    pickUpLocation = pickUpLocation,
                    carMemo = carMemo,
                    orderMemo = orderMemo,
                    pickupIsLandmark = pickupIsLandmark ?: throw Util.missingProperty("pickupIsLandmark",
                            "pickupIsLandmark", reader),
                    destinations = destinations ?: throw Util.missingProperty("destinations",
                            "destinations", reader),
                    passenger = passenger,
                    paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                            "paymentMethod", reader),
                    zenmedexKaiinId = zenmedexKaiinId,
                    applePayToken = applePayToken,
                    cabKaiinId = cabKaiinId,
                    businessPaymentId = businessPaymentId,
                    useTollRoad = useTollRoad ?: throw Util.missingProperty("useTollRoad",
                            "useTollRoad", reader),
                    useDiscount = useDiscount ?: throw Util.missingProperty("useDiscount",
                            "useDiscount", reader),
                    couponHistoryId = couponHistoryId,
                    userSubscriptionId = userSubscriptionId,
                    companyCodes = companyCodes,
                    radioNos = radioNos,
                    carTypeSpecifyMode = carTypeSpecifyMode,
                    carTypes = carTypes,
                    carTypeSpecifyReleaseTime = carTypeSpecifyReleaseTime,
                    numberCars = numberCars ?: throw Util.missingProperty("numberCars",
                            "numberCars", reader),
                    maxCars = maxCars ?: throw Util.missingProperty("maxCars", "maxCars", reader),
                    languageCode = languageCode ?: throw Util.missingProperty("languageCode",
                            "languageCode", reader),
                    radius = radius,
                    searchTime = searchTime,
                    searchRange = searchRange,
                    timePerSearch = timePerSearch,
                    searchRetryInterval = searchRetryInterval,
                    webhookAddress = webhookAddress
            )
        }

        // webhookAddress was absent: go through the synthetic defaults constructor
        val localConstructor: Constructor<Body> = this.constructorRef ?:
        Body::class.java.getDeclaredConstructor(AppKey::class.java, Int::class.javaPrimitiveType,
                BaseSystemDateTimeString::class.java, Int::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Point::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, List::class.java,
                Passenger::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                List::class.java, Int::class.javaObjectType, List::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Reached only when webhookAddress was absent. The constructor is resolved once with
        // getDeclaredConstructor, using the forty property types, two primitive int masks and
        // Moshi's DEFAULT_CONSTRUCTOR_MARKER class, and is then reused from constructorRef.
        // Arguments follow the same order, ending with -1 as the first mask, mask1 as the second,
        // and null for the marker slot. Required properties are checked exactly as in the direct
        // call.
        return localConstructor.newInstance(
                appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
                reserveCode ?: throw Util.missingProperty("reserveCode", "reserveCode", reader),
                reserveDate,
                fixFareCode ?: throw Util.missingProperty("fixFareCode", "fixFareCode", reader),
                isToFixArea,
                ensureCode ?: throw Util.missingProperty("ensureCode", "ensureCode", reader),
                fareType ?: throw Util.missingProperty("fareType", "fareType", reader),
                checkExistOrder ?: throw Util.missingProperty("checkExistOrder",
                        "checkExistOrder", reader), routeId, departureAddress ?: throw
                    Util.missingProperty("departureAddress", "departureAddress", reader),
                departurePoint ?: throw Util.missingProperty("departurePoint", "departurePoint",
                        reader), pickUpLocation, carMemo, orderMemo, pickupIsLandmark ?: throw
                    Util.missingProperty("pickupIsLandmark", "pickupIsLandmark", reader),
                destinations ?: throw Util.missingProperty("destinations", "destinations", reader),
                passenger, paymentMethod ?: throw Util.missingProperty("paymentMethod",
                "paymentMethod", reader), zenmedexKaiinId, applePayToken, cabKaiinId,
                businessPaymentId, useTollRoad ?: throw Util.missingProperty("useTollRoad",
                "useTollRoad", reader), useDiscount ?: throw Util.missingProperty("useDiscount",
                "useDiscount", reader), couponHistoryId, userSubscriptionId, companyCodes, radioNos,
                carTypeSpecifyMode, carTypes, carTypeSpecifyReleaseTime,
                numberCars ?: throw Util.missingProperty("numberCars", "numberCars", reader),
                maxCars ?: throw Util.missingProperty("maxCars", "maxCars", reader), languageCode
                ?: throw Util.missingProperty("languageCode", "languageCode", reader), radius,
                searchTime, searchRange, timePerSearch, searchRetryInterval, webhookAddress, -1,
                mask1, null)
    }

    /**
     * Writes every property in the same order as options, each through the delegate that reads it.
     * Null property values are handed to the delegate as is, and whether they appear as JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("reserveCode")
        intAdapter.toJson(writer, value_.reserveCode)
        writer.name("reserveDate")
        reserveDateAdapter.toJson(writer, value_.reserveDate)
        writer.name("fixFareCode")
        intAdapter.toJson(writer, value_.fixFareCode)
        writer.name("isToFixArea")
        nullableIntAdapter.toJson(writer, value_.isToFixArea)
        writer.name("ensureCode")
        intAdapter.toJson(writer, value_.ensureCode)
        writer.name("fareType")
        intAdapter.toJson(writer, value_.fareType)
        writer.name("checkExistOrder")
        booleanAdapter.toJson(writer, value_.checkExistOrder)
        writer.name("routeId")
        stringAdapter.toJson(writer, value_.routeId)
        writer.name("departureAddress")
        requiredStringAdapter.toJson(writer, value_.departureAddress)
        writer.name("departurePoint")
        pointAdapter.toJson(writer, value_.departurePoint)
        writer.name("pickUpLocation")
        stringAdapter.toJson(writer, value_.pickUpLocation)
        writer.name("carMemo")
        memoListAdapter.toJson(writer, value_.carMemo)
        writer.name("orderMemo")
        memoListAdapter.toJson(writer, value_.orderMemo)
        writer.name("pickupIsLandmark")
        intAdapter.toJson(writer, value_.pickupIsLandmark)
        writer.name("destinations")
        // destinations is written through the same list delegate that fromJson uses, so each
        // element is written as Moshi's Destination adapter formats it.
        destinationListAdapter.toJson(writer, value_.destinations)
        writer.name("passenger")
        passengerAdapter.toJson(writer, value_.passenger)
        writer.name("paymentMethod")
        intAdapter.toJson(writer, value_.paymentMethod)
        writer.name("zenmedexKaiinId")
        stringAdapter.toJson(writer, value_.zenmedexKaiinId)
        writer.name("applePayToken")
        stringAdapter.toJson(writer, value_.applePayToken)
        writer.name("cabKaiinId")
        stringAdapter.toJson(writer, value_.cabKaiinId)
        writer.name("businessPaymentId")
        stringAdapter.toJson(writer, value_.businessPaymentId)
        writer.name("useTollRoad")
        intAdapter.toJson(writer, value_.useTollRoad)
        writer.name("useDiscount")
        intAdapter.toJson(writer, value_.useDiscount)
        writer.name("couponHistoryId")
        nullableIntAdapter.toJson(writer, value_.couponHistoryId)
        writer.name("userSubscriptionId")
        nullableIntAdapter.toJson(writer, value_.userSubscriptionId)
        writer.name("companyCodes")
        companyCodeListAdapter.toJson(writer, value_.companyCodes)
        writer.name("radioNos")
        radioNoListAdapter.toJson(writer, value_.radioNos)
        writer.name("carTypeSpecifyMode")
        nullableIntAdapter.toJson(writer, value_.carTypeSpecifyMode)
        writer.name("carTypes")
        carTypeListAdapter.toJson(writer, value_.carTypes)
        writer.name("carTypeSpecifyReleaseTime")
        nullableIntAdapter.toJson(writer, value_.carTypeSpecifyReleaseTime)
        writer.name("numberCars")
        intAdapter.toJson(writer, value_.numberCars)
        writer.name("maxCars")
        intAdapter.toJson(writer, value_.maxCars)
        writer.name("languageCode")
        requiredStringAdapter.toJson(writer, value_.languageCode)
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value_.radius)
        writer.name("searchTime")
        nullableIntAdapter.toJson(writer, value_.searchTime)
        writer.name("searchRange")
        nullableIntAdapter.toJson(writer, value_.searchRange)
        writer.name("timePerSearch")
        nullableIntAdapter.toJson(writer, value_.timePerSearch)
        writer.name("searchRetryInterval")
        nullableIntAdapter.toJson(writer, value_.searchRetryInterval)
        writer.name("webhookAddress")
        // When webhookAddress is written, reading this output back takes the direct constructor
        // branch in fromJson. If a null here is dropped because nulls are not serialized, the read
        // goes down the defaults path instead.
        stringAdapter.toJson(writer, value_.webhookAddress)
        // Closes the object opened at the start; a delegate failing part-way leaves the writer
        // with an unclosed object.
        writer.endObject()
    }
}
