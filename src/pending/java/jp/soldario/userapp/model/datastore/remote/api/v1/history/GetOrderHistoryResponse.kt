package jp.soldario.userapp.model.datastore.remote.api.v1.history

import jp.soldario.userapp.domain.model.OrderModel
import android.text.format.DateFormat

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.ui.Text as FareResult

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jh.CarFeature
import jh.CarFeatureType
import jp.soldario.userapp.domain.model.DestinationModel
import jh.MemoModel
import jh.OrderDestination
import jh.PassengerDetail
import jh.PassengerModel
import jh.RadioNoModel
import jp.soldario.userapp.domain.model.SearchConditionModel

import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

import kf.ResourceIds

import ol.ActiveCheck

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.binding.adapter.isJapaneseLocale
import pl.MaskUtils

/**
 * Top-level wrapper with one Order per history entry. Its companion holds the private Date,
 * ZonedDateTime and LatLng converters that Order and its nested classes call.
 */
@JsonClass(generateAdapter = true)
data class GetOrderHistoryResponse(
    val orders: List<Order>
) {

    /**
     * Order and every type it nests implement Serializable. Many properties below are declared var
     * but have custom getters that ignore their backing field, so values written by Moshi or by
     * of() to those properties never change what is read back.
     */
    @JsonClass(generateAdapter = true)
    class Order : Serializable {

        var orderNo: String = ""
        var orderStatus: OrderStatus = OrderStatus.INCOMPLETE
        var orderDate: Date = Date(0)
        var reserveCode: Int = 1
        var reserveDate: Date? = null
        var fareType: Int = 1
            get() {
                // Whenever the first car reports predeterminedChange as true, the getter returns
                // 1, whatever value was stored or parsed into fareType.
                return if (cars.firstOrNull()?.predeterminedChange == true)
                    1
                else
                    field
            }
        var specifiedDepartureAddress: String = ""
        var departurePoint: Point = Point()
        var pickupLocation: String? = null
        /**
         * Compared against the first car's actualPaymentMethod by isPaymentMethodChanged and
         * paymentMethodChangedText. EITHER makes both of them resolve the effective method from
         * card support and stored IDs.
         */
        var desiredPaymentMethod: OrderPaymentType = OrderPaymentType.EITHER
        /**
         * Read by displayEstimateFare and passed straight to OrderModel. of() stores 0 when the
         * domain fare is null.
         */
        var totalFare: Int = 0

        /**
         * Copied unchanged in both directions, with null kept as null.
         */
        var routeId: String? = null

        /** E-Scott 身元ID */
        var zenmedexKaiinId: String? = null

        /** クレジットブランド名 */
        var cardBrand: String = ""

        /** マスキングしたクレジットカード情報 */
        var maskedCardNo: String? = null
            get() {
                // A null or empty value reads back as "", so callers never see null even though
                // the property type is nullable.
                val maskedCardNo = field
                // isNullOrEmpty smart-casts the local copy to a non-null String, so
                // MaskUtils.format below always receives a non-null value.
                if (maskedCardNo.isNullOrEmpty()) {
                    return ""
                }
                return MaskUtils.format(maskedCardNo)
            }

        /** カードの有効期限 */
        var cardExp: String? = null

        /** Apple Pay Token */
        var applePayToken: String? = null

        /** CAB 会員ID */
        var cabKaiinId: String? = null
        /**
         * Wrapped into CouponHistoryId only when it is non-null. of() reads it back from
         * CouponHistoryId.value.
         */
        var couponHistoryId: Long? = null
        var couponDiscountPrice: Int? = null

        var cars: List<Car> = emptyList()
        var destinations: List<Destination> = emptyList()
        /**
         * A true value makes isCheckedOrder return true at once and makes isNotCheckedSearchFailed
         * return false.
         */
        var orderChecked: Boolean = false
        var updateDate: Date? = null

        /**
         * Japanese locales use the platform DateFormat, and every other locale uses a fixed
         * English pattern. The formatter's default time zone is used, not the +09:00 applied in
         * toZonedDateTime.
         */
        var displayOrderDate: String = ""
            get() {
                // The locale check runs on every read, so the text follows the current locale
                // rather than the locale at parse time.
                return if (TaxiApplication.applicationContext.isJapaneseLocale) {
                    // The platform DateFormat.format pattern prints month and day without leading
                    // zeros, followed by the weekday in parentheses.
                    DateFormat.format("yyyy.M.d (E)", orderDate).toString()
                } else {
                    // Each read builds a new SimpleDateFormat, so no formatter instance is kept
                    // between calls.
                    val format = SimpleDateFormat("E, MMM dd, yyyy", Locale.ENGLISH)
                    format.format(orderDate)
                }
            }

        /**
         * Uses the same locale split as displayOrderDate and appends the 24-hour time from HH:mm.
         */
        var displayDetailOrderDate: String = ""
            get() {
                return if (TaxiApplication.applicationContext.isJapaneseLocale) {
                    DateFormat.format("yyyy.M.d (E) HH:mm", orderDate).toString()
                } else {
                    val format = SimpleDateFormat("E, MMM dd, yyyy, HH:mm", Locale.ENGLISH)
                    format.format(orderDate)
                }
            }

        /**
         * Recomputed from totalFare on every read. A value assigned to this property is stored but
         * never returned.
         */
        var displayEstimateFare: String = ""
            get() {
                // Grouping uses Locale.JAPAN so digits are comma-separated regardless of device
                // locale. For example, 12345 becomes "￥12,345".
                return "\uffe5" + String.format(Locale.JAPAN, "%,d", totalFare)
            }

        /**
         * visibilityOrGone receives true only for CREDIT_CARD and CAB_CARD on the first car. Apple
         * Pay, QR, RINGO_PASS, cash, EITHER and BILLING all pass false.
         */
        val cardDataVisibility: Int
            get() = visibilityOrGone(isCreditCard || isCabCard)

        /**
         * The stored field is ignored, so only the first destination's address, or "" when there
         * are none, is ever returned.
         */
        var destinationAddress: String = ""
            get() = if (destinations.isEmpty()) {
                ""
            } else {
                // Safe to index here because the empty case returned first.
                destinations[0].specifiedDestinationAddress
            }

        var searchCondition: SearchCondition? = null

        /**
         * This returns Any because BILLING yields Unit rather than a String, so callers have to
         * handle a non-String value. EITHER displays as cash.
         */
        fun getDisplayPaymentMethodSimpleString(): Any {
            // This reads cars[0], so it throws if cars is empty. The same holds for isCash,
            // isCreditCard, isApplePay, isCabCard, isRingoPass and isQR, and therefore also for
            // cardDataVisibility.
            return when (cars[0].actualPaymentMethod) {
                // The when is used as an expression over the enum with no else branch, so adding
                // an OrderPaymentType constant fails compilation until a branch is added here.
                OrderPaymentType.CREDIT_CARD -> TaxiApplication.applicationContext
                    .getString(ResourceIds.PAYMENT_CARD_ABBR)
                OrderPaymentType.RINGO_PASS, OrderPaymentType.QR ->
                    TaxiApplication.applicationContext
                        .getString(ResourceIds.PAYMENT_QR)
                OrderPaymentType.CASH -> TaxiApplication.applicationContext
                    .getString(ResourceIds.PAYMENT_CASH_ABBR)
                OrderPaymentType.EITHER -> TaxiApplication.applicationContext.getString(
                    ResourceIds.PAYMENT_CASH_ABBR
                )
                OrderPaymentType.APPLE_PAY -> TaxiApplication.applicationContext
                    .getString(ResourceIds.PAYMENT_CARD_ABBR)
                OrderPaymentType.CAB_CARD -> TaxiApplication.applicationContext
                    .getString(ResourceIds.PAYMENT_CARD_ABBR)
                // Unit is returned as the value, which is why the function's return type is Any.
                OrderPaymentType.BILLING -> Unit
            }
        }

        var displayDepartureAddress = ""
        var displayDestinationAddress = ""

        /**
         * Setters on these payment flags store into a backing field that the getter never reads,
         * so an assigned value has no effect on what is returned.
         */
        var isCash: Boolean = false
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.CASH
            }
            set(isCash) {
                field = isCash
            }

        /**
         * An order counts as checked when it is flagged, or when it is complete and its last
         * update is at least SHOW_RECEIPT_VOID_TIME (1 hour = 3,600,000 ms) old. An order with a
         * null updateDate only counts if it is flagged.
         */
        fun isCheckedOrder(): Boolean {
            // A flagged order returns immediately and does not look at updateDate or orderStatus.
            if (orderChecked) {
                return true
            }
            // The millisecond difference is a Long compared with the Int constant. For example, a
            // complete order updated 90 minutes ago gives 5,400,000 ≥ 3,600,000 and returns true,
            // while one updated 30 minutes ago gives 1,800,000 and falls through to false.
            updateDate?.let { date ->
                if (orderStatus.isComplete() && Date().time - date.time >= SHOW_RECEIPT_VOID_TIME) {
                    return true
                }
            }
            return false
        }

        /**
         * True only when the order is not flagged and its status reports a failed search. Unlike
         * isCheckedOrder, updateDate plays no part here.
         */
        fun isNotCheckedSearchFailed(): Boolean {
            return orderChecked.not() && orderStatus.isSearchFailed()
        }

        /**
         * The locale only picks the formatter's symbols. The time uses the formatter's default
         * zone, as displayOrderDate does.
         */
        var displayOrderDateHourMinuts: String = ""
            get() {
                val format = SimpleDateFormat(
                    "HH:mm",
                    if (TaxiApplication.applicationContext.isJapaneseLocale) Locale.JAPANESE else Locale.ENGLISH
                )
                return format.format(orderDate)
            }

        var isCreditCard: Boolean = false
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.CREDIT_CARD
            }
            set(isCreditCard) {
                field = isCreditCard
            }

        var isApplePay: Boolean = false
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.APPLE_PAY
            }
            set(isApplePay) {
                field = isApplePay
            }

        /**
         * Declared as val with no setter, unlike the other payment flags, so it cannot be assigned
         * at all.
         */
        val isCabCard: Boolean
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.CAB_CARD
            }

        /**
         * getDisplayPaymentMethodSimpleString and paymentMethodName treat RINGO_PASS and QR alike,
         * but isRingoPass and isQR tell the two apart.
         */
        var isRingoPass: Boolean = false
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.RINGO_PASS
            }
            set(isRingoPass) {
                field = isRingoPass
            }

        var isQR: Boolean = false
            get() {
                val car = cars[0]
                val actualPaymentMethod = car.actualPaymentMethod
                return actualPaymentMethod == OrderPaymentType.QR
            }
            set(isQR) {
                field = isQR
            }

        /**
         * Only the first car's services are checked. Credit card support is matched by comparing
         * serviceId with CarFeatureType.CREDIT_CARD's string form, and it is false when there is
         * no car or the service list is null.
         */
        var doseTaxiSupportCc: Boolean = false
            get() {
                // serviceId must equal CarFeatureType.CREDIT_CARD.toString() exactly. of() writes
                // serviceId with that same toString, so orders rebuilt from the domain still
                // match.
                return cars.firstOrNull()?.let { car ->
                    ActiveCheck.orFalse(car.taxiServices?.any { service ->
                        service.serviceId == CarFeatureType.CREDIT_CARD.toString() && service.isEnable
                    })
                } ?: false
            }

        /**
         * CAB card support is matched by parsing serviceId through fromServiceId, unlike the
         * credit card check above, which compares strings.
         */
        val doseTaxiSupportCabCard: Boolean
            get() {
                // An unrecognised serviceId never equals CAB_MOBILE, so it is skipped. If no car
                // exists or taxiServices is null, the elvis gives false.
                return cars.firstOrNull()?.taxiServices?.any { service ->
                    CarFeatureType.fromServiceId(service.serviceId) == CarFeatureType.CAB_MOBILE && service.isEnable
                } ?: false
            }

        /**
         * Maps a payment type to a FareResult built from a string resource.
         * paymentMethodChangedText uses it to name the desired method. Because the when covers
         * every constant and null, a new OrderPaymentType constant must be added here too.
         */
        private fun paymentMethodName(paymentType: OrderPaymentType?): FareResult {
            val resId = when (paymentType) {
                OrderPaymentType.CREDIT_CARD -> ResourceIds.PAYMENT_CREDIT_CARD
                OrderPaymentType.APPLE_PAY -> ResourceIds.PAYMENT_APPLE_PAY
                OrderPaymentType.CAB_CARD -> ResourceIds.PAYMENT_CAB_CARD
                OrderPaymentType.RINGO_PASS, OrderPaymentType.QR -> ResourceIds.PAYMENT_QR
                OrderPaymentType.CASH -> ResourceIds.PAYMENT_CASH
                // どちらでも指定時は、利用可能な支払方法から判定する
                OrderPaymentType.EITHER -> when {
                    // The credit card needs both that the taxi supports it and that an E-Scott ID
                    // is present. Apple Pay is only the fallback when no E-Scott ID exists.
                    doseTaxiSupportCc && !zenmedexKaiinId.isNullOrEmpty() -> ResourceIds.PAYMENT_CREDIT_CARD
                    // Apple Pay is gated on the credit card support flag as well. For example, a
                    // taxi with enabled credit card support, no member ID and a non-empty
                    // applePayToken yields the Apple Pay resource.
                    doseTaxiSupportCc && !applePayToken.isNullOrEmpty() -> ResourceIds.PAYMENT_APPLE_PAY
                    // CAB card is only reached when neither card branch matched. It needs both an
                    // enabled CAB_MOBILE service and a non-empty cabKaiinId, and otherwise the
                    // choice falls to cash.
                    doseTaxiSupportCabCard && !cabKaiinId.isNullOrEmpty() -> ResourceIds.PAYMENT_CAB_CARD
                    else -> ResourceIds.PAYMENT_CASH
                }
                // BILLING maps to resource ID 0, so FareResult.fromResource receives 0 for that
                // type.
                OrderPaymentType.BILLING -> 0
                // A null type, which happens when cars is empty and the caller passes the first
                // car's method, falls back to cash.
                null -> ResourceIds.PAYMENT_CASH
            }
            return FareResult.fromResource(resId)
        }

        val paymentMethodChangedText: FareResult
            get() {
                // The desired method's name is shown only when it differs from the first car's
                // actual method. When they match, the text always names the credit card resource
                // instead.
                val name = if (desiredPaymentMethod != cars.firstOrNull()?.actualPaymentMethod) {
                    // The desired method goes through paymentMethodName, so EITHER resolves from
                    // card support and stored IDs before it is shown.
                    paymentMethodName(desiredPaymentMethod)
                } else {
                    FareResult.fromResource(ResourceIds.PAYMENT_CREDIT_CARD)
                }
                // The lambda resolves the chosen name and inserts it into the
                // PAYMENT_METHOD_CHANGED format string, so both strings are built at the point
                // where the result is resolved.
                return FareResult.fromFormatted(name) { r, text ->
                    r.getString(
                        ResourceIds.PAYMENT_METHOD_CHANGED,
                        text.resolve(r)
                    )
                }
            }

        /**
         * Holds null when cars is empty, and a null never equals a concrete type, so any desired
         * type other than BILLING then reports a change.
         */
        val isPaymentMethodChanged: Boolean
            get() {
                val paymentType = cars.firstOrNull()?.actualPaymentMethod
                val desiredPaymentType = desiredPaymentMethod
                // For EITHER, the effective method is resolved in the same priority order as
                // paymentMethodName (credit card, Apple Pay, CAB card, cash), so the two stay in
                // step. If that order changes in one place, it must change in the other.
                return when (desiredPaymentType) {
                    // For example, desired EITHER, credit card supported and a non-empty
                    // zenmedexKaiinId resolve to CREDIT_CARD, so a first car that actually paid
                    // CASH yields true.
                    OrderPaymentType.EITHER -> {
                        when {
                            doseTaxiSupportCc && !zenmedexKaiinId.isNullOrEmpty() -> OrderPaymentType.CREDIT_CARD
                            doseTaxiSupportCc && !applePayToken.isNullOrEmpty() -> OrderPaymentType.APPLE_PAY
                            doseTaxiSupportCabCard && !cabKaiinId.isNullOrEmpty() -> OrderPaymentType.CAB_CARD
                            else -> OrderPaymentType.CASH
                        } !== paymentType
                    }
                    // BILLING never counts as changed, whatever the car's actual method is.
                    OrderPaymentType.BILLING -> false
                    // These types are compared by reference, which gives the same result as
                    // equality for enum constants. The when has no else, so a new OrderPaymentType
                    // constant must be added here.
                    OrderPaymentType.CREDIT_CARD, OrderPaymentType.APPLE_PAY, OrderPaymentType.CAB_CARD,
                    OrderPaymentType.RINGO_PASS, OrderPaymentType.QR,
                    OrderPaymentType.CASH ->
                        if (desiredPaymentMethod !== paymentType) {
                            true
                        } else {
                            false
                        }
                }
            }

        /**
         * Destination changes are refused while a substitute car is being requested. Otherwise the
         * first car's ADD_DESTINATION service decides, and a missing service counts as false.
         */
        fun canChangeDestinationWhenCarWait(): Boolean {
            // An order with no car can never change its destination.
            if (cars.isEmpty()) {
                return false
            }
            // cars is non-empty at this point, so firstCar is never null, and the safe call only
            // satisfies the nullable type.
            val firstCar = cars.firstOrNull()
            if (firstCar?.carStatus == CarStatus.REQUESTING_SUBSTITUTE) {
                return false
            }
            // The lambda runs once, at the return below. firstOrNull takes the first
            // ADD_DESTINATION entry, so any later duplicate is ignored even when its isEnable
            // differs.
            val serviceId: () -> Boolean? = {
                cars.firstOrNull()?.taxiServices
                    ?.firstOrNull {
                        CarFeatureType.fromServiceId(it.serviceId) == CarFeatureType.ADD_DESTINATION
                    }
                    ?.isEnable
            }

            // Gives false when taxiServices is null or holds no ADD_DESTINATION entry.
            return serviceId() ?: false
        }

        /**
         * This throws if cars is empty (first()) or if updateDate is null (checkNotNull). Only the
         * first destination and the first car are carried over, each with index 0.
         */
        fun toDomain(): OrderModel {
            // Arguments are positional, so their order must match OrderModel's constructor
            // exactly. Several slots receive fixed literals rather than response fields, and every
            // Date goes through toZonedDateTime at +09:00.
            return OrderModel(
                OrderNo(orderNo),
                orderStatus,
                orderDate.toZonedDateTime(),
                ReserveCode.fromValue(reserveCode),
                reserveDate?.toZonedDateTime(),
                1,
                0,
                FareType.of(fareType),
                specifiedDepartureAddress,
                departurePoint.toLatLng(),
                pickupLocation.orEmpty(),
                1,
                null,
                destinations.firstOrNull()?.toDomain(0),
                routeId,
                desiredPaymentMethod,
                "-1",
                totalFare,
                ZenmeDexMemberId(zenmedexKaiinId.orEmpty()),
                cardBrand,
                maskedCardNo.orEmpty(),
                cardExp.orEmpty(),
                applePayToken.orEmpty(),
                CABMemberId(cabKaiinId.orEmpty()),
                null,
                0,
                0,
                couponHistoryId?.let(::CouponHistoryId),
                couponDiscountPrice,
                cars.first().toDomain(0),
                orderChecked,
                checkNotNull(updateDate).toZonedDateTime(),
                searchCondition?.toDomain()
            )
        }

        /**
         * Mirrors the JSON shape of an object holding a location with lat and lon. toLatLng
         * delegates to the inner Location.
         */
        @JsonClass(generateAdapter = true)
        class Point : Serializable {
            var location: Location = Location()

            fun toLatLng() = location.toLatLng()

            @JsonClass(generateAdapter = true)
            class Location : Serializable {
                var lat: Double = 0.0
                var lon: Double = 0.0

                fun toLatLng() = LatLng(lat, lon)
            }
        }

        @JsonClass(generateAdapter = true)
        class SearchCondition : Serializable {
            var companyCodes: List<String>? = null
            var carTypes: List<String>? = null

            @JsonClass(generateAdapter = true)
            class RadioNo : Serializable {
                var companyCode: String = ""
                var radioNo: String = ""

                /**
                 * The domain RadioNo is written out in full because inside this scope the simple
                 * name RadioNo refers to this nested class.
                 */
                fun toDomain() = RadioNoModel(
                    CompanyCode(companyCode),
                    jp.soldario.userapp.domain.model.RadioNo(radioNo)
                )
            }

            @JsonClass(generateAdapter = true)
            class Passenger : Serializable {
                var passengerName: String = ""
                var tel: String = ""
                var phoneCountryCode: String = ""
                var email: String? = null
                var gender: Int? = null
                var numberPassenger: Int? = null

                /**
                 * gender stays a nullable Int until Gender.getGenderFromType converts it.
                 */
                fun toDomain() = PassengerModel(
                    passengerName,
                    tel,
                    phoneCountryCode,
                    email,
                    Gender.getGenderFromType(gender),
                    numberPassenger
                )
            }

            @JsonClass(generateAdapter = true)
            class Destination : Serializable {
                var index: Int = 0
                var destinationAddress: String = ""
                var destinationPoint: Point = Point()
                /**
                 * Stored as a private Int and exposed through isLandmark() and setLandmark(), with
                 * a default of 1.
                 */
                private var isLandmark: Int = 1

                fun isLandmark(): Int {
                    return isLandmark
                }

                fun setLandmark(isLandmark: Int) {
                    this.isLandmark = isLandmark
                }

                /**
                 * A landmark value of 2 maps to true. Any other value, including the default 1,
                 * maps to false.
                 */
                fun toDomain() = DestinationModel(
                    index,
                    destinationAddress,
                    destinationPoint.toLatLng(),
                    isLandmark == 2
                )
            }

            /**
             * Has the same shape as Order.Point but is a separate type. The outer companion's
             * toSearchPoint builds it from a LatLng.
             */
            @JsonClass(generateAdapter = true)
            class Point : Serializable {
                var location: Location = Location()

                fun toLatLng() = location.toLatLng()

                @JsonClass(generateAdapter = true)
                class Location : Serializable {
                    var lat: Double = 0.0
                    var lon: Double = 0.0

                    fun toLatLng() = LatLng(lat, lon)
                }
            }

            /**
             * Null lists become empty lists, so SearchConditionModel always receives non-null
             * collections.
             */
            fun toDomain() = SearchConditionModel(
                companies = companyCodes.orEmpty().map { companyCode ->
                    CompanyCode(companyCode)
                },
                cars = carTypes.orEmpty().map { carType ->
                    CarTypeCode(carType)
                }
            )
        }

        /**
         * Holds only a point and an address. Every other OrderDestination slot is filled with
         * empty strings or false.
         */
        @JsonClass(generateAdapter = true)
        class Destination : Serializable {
            var destinationPoint: Point = Point()
            var specifiedDestinationAddress: String = ""

            fun toDomain(index: Int) = OrderDestination(
                index,
                specifiedDestinationAddress,
                destinationPoint.toLatLng(),
                "",
                false,
                "",
                ""
            )
        }

        @JsonClass(generateAdapter = true)
        class Car : Serializable {
            var taxiServices: List<TaxiService>? = null
            var ownerDrivenTaxi: String? = null
            var doorNo: String? = null
            var radioNo: String? = null
            var driverCode: String = ""
            var companyCode: String? = null
            var companyName: String = ""
            var carTypeCode: String? = null
            var callCenterTel: String? = null
            var salesOfficeName: String? = null
            var salesOfficeTel: String? = null
            var subCompanyName: String? = null
            var pickupDate: Date? = null
            var plateNoUpper: String = ""
            var actualDepartureDate: Date? = null
            var actualDestinationDate: Date? = null
            var actualDeparturePoint: Point? = null
            var actualDestinationPoint: Point? = null
            var plateNoBottom: String = ""
            var carColorRgb: String? = null
            var carStatus: CarStatus = CarStatus.DELIVERY_UNDETERMINED
            var cancelReasonCode: Int? = null
            var taxiLightMarkUrl: String? = null
            var actualPaymentMethod: OrderPaymentType = OrderPaymentType.EITHER
            var actualSettlementType: String? = null
            /**
             * Nullable with a default of false. Order's fareType getter checks for true
             * explicitly, so null and false behave the same.
             */
            var predeterminedChange: Boolean? = false

            /**
             * Always joins with a single space. For example, "ABC" and "123" give "ABC 123", and
             * two empty plates give " ".
             */
            var displayNumber: String = ""
                get() {
                    return "$plateNoUpper $plateNoBottom"
                }

            /**
             * Uses the same condition displayTime checks before computing a duration.
             */
            var hasTime: Boolean = false
                get() = actualDepartureDate != null && actualDestinationDate != null

            /**
             * A missing date shows as "--:--" instead of an empty string.
             */
            var displayDepartureDate: String = ""
                get() {
                    return actualDepartureDate?.let { date ->
                        val format = SimpleDateFormat(
                            "HH:mm",
                            if (TaxiApplication.applicationContext.isJapaneseLocale) Locale.JAPANESE
                            else Locale.ENGLISH
                        )
                        format.format(date)
                    } ?: "--:--"
                }

            var displayDestinationDate: String = ""
                get() {
                    return actualDestinationDate?.let { date ->
                        val format = SimpleDateFormat(
                            "HH:mm",
                            if (TaxiApplication.applicationContext.isJapaneseLocale) Locale.JAPANESE
                            else Locale.ENGLISH
                        )
                        format.format(date)
                    } ?: "--:--"
                }

            var displayTime: String = ""
                get() {
                    var time = ""
                    if (actualDepartureDate != null && actualDestinationDate != null) {
                        // The interval is a millisecond difference shown as whole minutes. For
                        // example, 25 minutes prints "25", and 75 minutes prints "75".
                        val interval = actualDestinationDate!!.time - actualDepartureDate!!.time
                        // Non-Japanese locales get a trailing space after the number. The integer
                        // division truncates, so an interval of 119,999 ms prints 1.
                        time = if (TaxiApplication.applicationContext.isJapaneseLocale) {
                            "${interval / (1000 * 60)}"
                        } else {
                            "${interval / (1000 * 60)} "
                        }
                    }
                    return time
                }

            var displayTel: String = ""
                get() {
                    // A null sales office phone number shows as an empty string.
                    return salesOfficeTel ?: ""
                }

            var displayCompanyName: String = ""
                get() {
                    val builder = StringBuilder()
                    // When both names are absent, the result is "". A space is placed between them
                    // only when both are non-empty. For example, "A" and "B" give "A B", and "A"
                    // with null gives "A".
                    if (subCompanyName.isNullOrEmpty() && salesOfficeName.isNullOrEmpty()) {
                        return ""
                    }
                    builder.append(subCompanyName ?: "")
                    if (!subCompanyName.isNullOrEmpty() && !salesOfficeName.isNullOrEmpty()) {
                        builder.append(" ")
                    }
                    builder.append(salesOfficeName ?: "")
                    return builder.toString()
                }

            /**
             * jh.Car is written out in full because Car here refers to this nested class.
             * salesOfficeNumber is always empty, and mapNotNull drops any service whose serviceId
             * does not parse.
             */
            fun toDomain(index: Int) = jh.Car(
                index = index,
                companyCode = CompanyCode(companyCode ?: ""),
                companyName = companyName,
                subCompanyName = subCompanyName ?: "",
                salesOfficeName = salesOfficeName ?: "",
                salesOfficeNumber = "",
                callCenterNumber = callCenterTel ?: "",
                salesOfficeTel = salesOfficeTel ?: "",
                taxiLightMarkUrl = taxiLightMarkUrl,
                ownerDrivenTaxi = ownerDrivenTaxi,
                doorNo = doorNo,
                radioNo = radioNo?.let { jp.soldario.userapp.domain.model.RadioNo(it) },
                carStatus = carStatus,
                cancelReasonCode = cancelReasonCode?.let { CancelReasonCode.fromValue(it) },
                plateNoUpper = plateNoUpper,
                plateNoBottom = plateNoBottom,
                carTypeCode = carTypeCode?.let(::CarTypeCode),
                carColorRgb = carColorRgb ?: "",
                driverCode = driverCode,
                pickupDate = pickupDate?.toZonedDateTime(),
                actualDepartureDate = actualDepartureDate?.toZonedDateTime(),
                actualDestinationDate = actualDestinationDate?.toZonedDateTime(),
                actualDeparturePoint = actualDeparturePoint?.toLatLng(),
                actualDestinationPoint = actualDestinationPoint?.toLatLng(),
                actualPaymentMethod = actualPaymentMethod,
                actualSettlementType = actualSettlementType,
                predeterminedChange = predeterminedChange,
                taxiServices = taxiServices?.mapNotNull { taxiService ->
                    taxiService.toDomain()
                }.orEmpty()
            )
        }

        /**
         * Only roadFee is non-nullable. The other fees are nullable with a default of 0 and are
         * passed through as they are.
         */
        @JsonClass(generateAdapter = true)
        class AdditionalFee : Serializable {
            var roadFee: Int = 0
            var pickupFee: Int? = 0
            var reserveFee: Int? = 0
            var carTypeFee: Int? = 0

            fun toDomain() = jh.Car.PredeterminedFare.AdditionalFee(
                pickupFee = pickupFee,
                roadFee = roadFee,
                reserveFee = reserveFee,
                carTypeFee = carTypeFee
            )
        }

        /**
         * Maps distancedDiscountFee and the nested disability discount into the domain Discount.
         */
        @JsonClass(generateAdapter = true)
        class DiscountInfo : Serializable {
            var distancedDiscountFee: Int = 0
            var estimatedFare: Int = 0
            var disabilityDiscount: DisabilityDiscount = DisabilityDiscount()

            fun toDomain() = jh.Car.PredeterminedFare.Discount(
                distancedFare = distancedDiscountFee,
                disabilityDiscount = disabilityDiscount.toDomain()
            )
        }

        /**
         * rate is a Float and discountFee an Int, and they are passed as rate and fare.
         */
        @JsonClass(generateAdapter = true)
        class DisabilityDiscount : Serializable {
            var discountFee = 0
            var rate = 0F

            fun toDomain() = jh.Car.PredeterminedFare.Discount.Disability(
                rate = rate,
                fare = discountFee
            )
        }

        @JsonClass(generateAdapter = true)
        class TaxiService : Serializable {
            var serviceId: String = ""
            var isEnable: Boolean = false

            fun toDomain(): CarFeature? {
                val featureType = CarFeatureType.fromServiceId(serviceId) ?: return null
                return CarFeature(
                    type = featureType,
                    isEnable = isEnable
                )
            }
        }

        /**
         * The JSON keys numberPassenger and numberLaggage map to differently named properties, so
         * the keys must stay spelled exactly as written for parsing to match.
         */
        @JsonClass(generateAdapter = true)
        data class Passenger(
            @Json(name = "passengerName") val passengerName: String = "",
            @Json(name = "kanjiName") val kanjiName: String? = null,
            @Json(name = "englishName") val englishName: String? = null,
            @Json(name = "phoneCountryCode") val phoneCountryCode: String = "",
            @Json(name = "tel") val tel: String = "",
            @Json(name = "email") val email: String? = null,
            @Json(name = "gender") val gender: Int? = null,
            @Json(name = "passportNumber") val passportNumber: String? = null,
            @Json(name = "numberPassenger") val numberOfPassengers: Int? = null,
            @Json(name = "numberLaggage") val numberOfLuggage: Int? = null
        ) : Serializable {

            /**
             * passengerName is passed as nameKanji, separately from the kanjiName field.
             */
            fun toDomain() = PassengerDetail(
                kanjiName = kanjiName.orEmpty(),
                englishName = englishName.orEmpty(),
                nameKanji = passengerName,
                phoneCountryCode = phoneCountryCode,
                tel = tel,
                email = email.orEmpty(),
                gender = Gender.getGenderFromType(gender),
                passportNumber = passportNumber.orEmpty(),
                numberOfPassengers = numberOfPassengers,
                numberOfLuggage = numberOfLuggage
            )
        }

        /**
         * Builds the domain PredeterminedFare by combining its own fare values with the
         * AdditionalFee and DiscountInfo conversions.
         */
        @JsonClass(generateAdapter = true)
        class PredeterminedFareInfo : Serializable {
            var predeterminedFare: Int = 0
            var additionalFee = AdditionalFee()
            var discountInfo = DiscountInfo()
            var estimatedFare: Int = 0

            fun toDomain() = jh.Car.PredeterminedFare(
                fare = predeterminedFare,
                additionalFee = additionalFee.toDomain(),
                discount = discountInfo.toDomain(),
                estimateFare = estimatedFare
            )
        }

        /**
         * text becomes MemoModel.value, and index is kept as given.
         */
        @JsonClass(generateAdapter = true)
        data class Memo(val index: Int, val text: String) : Serializable {
            fun toDomain() = MemoModel(
                index = index,
                value = text
            )
        }

        companion object {

            /**
             * 更新から1時間以上経過した完了済みオーダーを確認済として扱うまでの時間（ミリ秒）
             */
            const val SHOW_RECEIPT_VOID_TIME: Int = 1000 * 60 * 60

            /**
             * Builds an Order from a domain model. Properties not assigned here keep their
             * defaults, and assigning fareType still leaves its getter override in effect.
             */
            fun of(order: OrderModel): Order = Order().apply {
                orderNo = order.orderNo.toString()
                orderStatus = order.orderStatus
                orderDate = DateTimeUtils.toDate(order.orderDate.toInstant())
                reserveCode = order.reserveCode.value
                reserveDate = order.reserveDateTime?.let { DateTimeUtils.toDate(it.toInstant()) }
                fareType = order.fareType.value
                specifiedDepartureAddress = order.specifiedDepartureAddress
                departurePoint = Point().apply {
                    location = Point.Location().apply {
                        lat = order.departureLatLng.latitude
                        lon = order.departureLatLng.longitude
                    }
                }
                pickupLocation = order.pickupLocation
                // Wraps the nullable single destination into a list of zero or one entries.
                destinations = order.orderDestination?.let { listOf(it) }?.map { orderDestination ->
                    Destination().apply {
                        destinationPoint = Point().apply {
                            location = Point.Location().apply {
                                lat = orderDestination.latLng.latitude
                                lon = orderDestination.latLng.longitude
                            }
                        }

                        specifiedDestinationAddress = orderDestination.address
                    }
                } ?: emptyList()
                routeId = order.routeId
                desiredPaymentMethod = order.desiredPaymentMethod
                // A null domain fare becomes 0.
                totalFare = order.totalFare ?: 0
                // toString() is called on the ID wrappers, so the result is whatever those
                // wrappers' toString returns and is not guaranteed to equal the raw ID.
                zenmedexKaiinId = order.zenmedexKaiinId.toString()
                cardBrand = order.cardBrand
                maskedCardNo = order.maskedCardNo
                cardExp = order.cardExp
                applePayToken = order.applePayToken
                // As with zenmedexKaiinId, the value comes from the wrapper's toString().
                cabKaiinId = order.cabKaiinId.toString()
                couponHistoryId = order.couponHistoryId?.value
                couponDiscountPrice = order.couponDiscountPrice
                // listOf(order.car) always yields exactly one car, so the cars[0] getters do not
                // throw for orders built here.
                cars = listOf(order.car).map { car ->
                    Car().apply {
                        actualDepartureDate = car.actualDepartureDate?.toDate()
                        pickupDate = car.pickupDate?.toDate()
                        actualDestinationDate = car.actualDestinationDate?.toDate()
                        carTypeCode = car.carTypeCode?.toString()
                        carColorRgb = car.carColorRgb
                        driverCode = car.driverCode
                        callCenterTel = car.callCenterNumber
                        ownerDrivenTaxi = car.ownerDrivenTaxi
                        doorNo = car.doorNo
                        radioNo = car.radioNo?.toString()
                        companyName = car.companyName
                        plateNoBottom = car.plateNoBottom
                        carStatus = car.carStatus
                        cancelReasonCode = car.cancelReasonCode?.value
                        companyCode = car.companyCode.toString()
                        plateNoUpper = car.plateNoUpper
                        actualDeparturePoint = car.actualDeparturePoint?.toOrderPoint()
                        actualDestinationPoint = car.actualDestinationPoint?.toOrderPoint()
                        subCompanyName = car.subCompanyName
                        salesOfficeName = car.salesOfficeName
                        salesOfficeTel = car.salesOfficeTel
                        taxiLightMarkUrl = car.taxiLightMarkUrl
                        // A null actual payment method becomes EITHER, which matches the field's
                        // default.
                        actualPaymentMethod = car.actualPaymentMethod ?: OrderPaymentType.EITHER
                        actualSettlementType = car.actualSettlementType
                        predeterminedChange = car.predeterminedChange
                        // The domain service list is mapped without a null check, so the rebuilt
                        // car always has a non-null taxiServices list.
                        taxiServices = car.taxiServices.map { service ->
                            TaxiService().apply {
                                // The service type is written back with toString(). The
                                // credit-card check compares serviceId against that same form,
                                // while CAB and destination checks re-parse it through
                                // fromServiceId.
                                serviceId = service.type.toString()
                                isEnable = service.isEnable
                            }
                        }
                    }
                }

                orderChecked = order.orderChecked
                updateDate = DateTimeUtils.toDate(order.updateDateTime.toInstant())
                searchCondition = order.searchCondition
                    ?.let { searchConditionModel -> SearchCondition().apply {
                        companyCodes = searchConditionModel.companies.map(CompanyCode::toString)
                        carTypes = searchConditionModel.cars.map(CarTypeCode::toString)
                    }
                }
            }
        }
    }

    /**
     * Private helpers that Order and its nested classes can call because they sit inside the outer
     * class.
     */
    companion object {

        /**
         * Converts through Instant, so the same moment in time is kept, whatever the zone.
         */
        private fun ZonedDateTime.toDate(): Date = DateTimeUtils.toDate(toInstant())

        /**
         * Used by of() to rebuild a car's actual departure and destination points.
         */
        private fun LatLng.toOrderPoint() = Order.Point().apply {
            location = Order.Point.Location().apply {
                lat = this@toOrderPoint.latitude
                lon = this@toOrderPoint.longitude
            }
        }

        /**
         * Builds the SearchCondition variant of a point from a LatLng, with the same nested
         * location shape.
         */
        private fun LatLng.toSearchPoint() = Order.SearchCondition.Point().apply {
            location = Order.SearchCondition.Point.Location().apply {
                lat = this@toSearchPoint.latitude
                lon = this@toSearchPoint.longitude
            }
        }

        /**
         * Every Date is converted at a fixed +09:00 offset, not the device zone, so domain times
         * keep the same wall-clock value on any device.
         */
        private fun Date.toZonedDateTime(): ZonedDateTime = ZonedDateTime.ofInstant(
            DateTimeUtils.toInstant(this),
            ZoneId.of("+09:00")
        )
    }
}
