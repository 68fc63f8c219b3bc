/*
 * Holds one taxi order and the rules the app applies to it. Instances are built from an API
 * response or a stored database entity through the two companion factories. The derived properties
 * then combine the order's own fields with the assigned car's status, its actual payment method
 * and its list of enabled taxi services. From these they answer questions such as whether the
 * payment method changed, whether a car search is still pending, and whether a destination may be
 * added. Date and fare strings are rebuilt on every read, and the date formats depend on the
 * application context's locale check.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import app.core.NullDefaults.booleanOrFalse

import java.util.Locale

import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.api.base_system.response.OrderResponse
import jp.soldario.userapp.data.db.entity.OrderEntity
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderState

import kotlinx.parcelize.Parcelize

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import app.binding.adapter.TextUtils2
import app.binding.adapter.isJapaneseLocale

/**
 * Payment credentials are kept as non-null strings or ids, where an empty value means absent; the
 * EITHER payment resolution depends on this and tests for length greater than zero.
 */
@Parcelize
data class OrderModel(
    val orderNo: OrderNo,
    val orderStatus: OrderStatus,
    val orderDate: ZonedDateTime,
    val reserveCode: ReserveCode,
    val reserveDate: ZonedDateTime?,
    val ensureCode: Int,
    val ensureTime: Int?,
    val selectedFareType: FareTypeSelection,
    val specifiedDepartureAddress: String,
    val departurePoint: LatLng,
    val pickupLocation: String,
    val pickupIsLandmark: Int,
    val pickupLandmarkId: String?,
    val destination: DestinationModel?,
    val routeId: String?,
    val desiredPaymentMethod: OrderPaymentType,
    val desiredSettlementType: String,
    val totalFare: Int?,

    val zenmeDexMemberId: ZenmeDexMemberId,
    val cardBrand: String,
    val maskedCardNo: String,
    val cardExp: String,
    val applePayToken: String,
    val cabMemberId: CABMemberId,

    val businessPaymentId: BusinessPaymentId?,
    val useTollRoad: Int,
    val useDiscount: Int,
    val couponHistoryId: CouponHistoryId?,
    val couponDiscountPrice: Int?,

    val car: CarModel,
    val orderChecked: Boolean,
    val updateDate: ZonedDateTime,
    val searchCondition: SearchConditionModel?,
    val passenger: Passenger

): Parcelable {


    companion object {


        /**
         * Unwraps the response's date wrappers into ZonedDateTime and turns nullable strings into
         * empty strings. Missing member ids become ids wrapping an empty string. Only the first
         * destination is kept, and the car is taken from the last entry of cars, so an empty cars
         * list makes last() throw NoSuchElementException.
         */
        fun fromResponse(response: OrderResponse): OrderModel = with(response) {
            OrderModel(
                orderNo = orderNo,
                orderStatus = orderStatus,
                orderDate = orderDate.zonedDateTime,
                reserveCode = reserveCode,
                reserveDate = reserveDate?.zonedDateTime,
                ensureCode = ensureCode,
                ensureTime = ensureTime,
                selectedFareType = selectedFareType,
                specifiedDepartureAddress = specifiedDepartureAddress,
                departurePoint = departurePoint.coordinate,
                pickupLocation = pickupLocation.orEmpty(),
                pickupIsLandmark = pickupIsLandmark,
                pickupLandmarkId = pickupLandmarkId,
                destination = destinations.firstOrNull()?.let { DestinationModel.fromResponse(it) },
                routeId = routeId,
                desiredPaymentMethod = desiredPaymentMethod,
                desiredSettlementType = desiredSettlementType,
                totalFare = totalFare,

                zenmeDexMemberId = zenmeDexMemberId ?: ZenmeDexMemberId(""),
                cardBrand = cardBrand.orEmpty(),
                maskedCardNo = maskedCardNo.orEmpty(),
                cardExp = cardExp.orEmpty(),
                applePayToken = applePayToken.orEmpty(),
                cabMemberId = cabMemberId ?: CABMemberId(""),

                businessPaymentId = businessPaymentId,
                useTollRoad = useTollRoad,
                useDiscount = useDiscount,
                couponHistoryId = couponHistoryId,
                couponDiscountPrice = couponDiscountPrice,
                car = CarModel.fromResponse(cars.last()),
                orderChecked = orderChecked,
                updateDate = updateDate.zonedDateTime,
                searchCondition = searchCondition?.let { SearchConditionModel.fromResponse(it) },
                passenger = Passenger.fromResponse(passenger)

            )
        }


        /**
         * The entity already stores normalized values, so fields are copied one to one. Only
         * destination, car, search condition and passenger go through their own fromEntity
         * converters, and destination and searchCondition stay null when absent.
         */
        fun fromEntity(entity: OrderEntity): OrderModel = with(entity) {
            OrderModel(
                orderNo = orderNo,
                orderStatus = orderStatus,
                orderDate = orderDate,
                reserveCode = reserveCode,
                reserveDate = reserveDate,
                ensureCode = ensureCode,
                ensureTime = ensureTime,
                selectedFareType = selectedFareType,
                specifiedDepartureAddress = specifiedDepartureAddress,
                departurePoint = departurePoint,
                pickupLocation = pickupLocation,
                pickupIsLandmark = pickupIsLandmark,
                pickupLandmarkId = pickupLandmarkId,
                destination = destination?.let { DestinationModel.fromEntity(it) },
                routeId = routeId,
                desiredPaymentMethod = desiredPaymentMethod,
                desiredSettlementType = desiredSettlementType,
                totalFare = totalFare,

                zenmeDexMemberId = zenmeDexMemberId,
                cardBrand = cardBrand,
                maskedCardNo = maskedCardNo,
                cardExp = cardExp,
                applePayToken = applePayToken,
                cabMemberId = cabMemberId,

                businessPaymentId = businessPaymentId,
                useTollRoad = useTollRoad,
                useDiscount = useDiscount,
                couponHistoryId = couponHistoryId,
                couponDiscountPrice = couponDiscountPrice,
                car = CarModel.fromEntity(car),
                orderChecked = orderChecked,
                updateDate = updateDate,
                searchCondition = searchCondition?.let { SearchConditionModel.fromEntity(it) },
                passenger = Passenger.fromEntity(passenger)

            )
        }
    }


    /**
     * A new formatter is built on each read. The Japanese pattern uses an unpadded month and day
     * separated by dots, with the short weekday in parentheses. The English pattern starts with
     * the abbreviated weekday and month and uses a zero-padded day.
     */
    val formattedOrderDate: String
        get() = run {
            val formatter = when (TaxiApplication.applicationContext.isJapaneseLocale) {
                true -> DateTimeFormatter.ofPattern("yyyy.M.d (E)", Locale.JAPAN)
                false -> DateTimeFormatter.ofPattern("E, MMM dd, yyyy", Locale.ENGLISH)
            }
            orderDate.format(formatter)
        }

    /**
     * Uses the same two patterns as formattedOrderDate with a 24-hour HH:mm time appended.
     */
    val formattedOrderDateTime: String
        get() = run {
            val formatter = when (TaxiApplication.applicationContext.isJapaneseLocale) {
                true -> DateTimeFormatter.ofPattern("yyyy.M.d (E) HH:mm", Locale.JAPAN)
                false -> DateTimeFormatter.ofPattern("E, MMM dd, yyyy, HH:mm", Locale.ENGLISH)
            }
            orderDate.format(formatter)
        }

    /**
     * When the desired method differs from the car's actual one, the label of the desired method
     * is inserted. Otherwise the actual-car credit card label is used. The desired value is
     * compared directly here, so EITHER is not resolved first as it is in isPaymentMethodChanged.
     * The result is a formatted Text that is resolved later against Resources.
     */
    val paymentMethodChangedText: Text
        get() {
            val text = when (desiredPaymentMethod != car.actualPaymentMethod) {
                true -> getPaymentMethodText(desiredPaymentMethod)
                false -> Text.fromResource(R.string.text_credit_card_actual_car)
            }
            return Text.fromFormatted(text) { resources, t ->
                resources.getString(
                    R.string.text_order_status_normal_you_can_change_payment_method_at_for_future,
                    t.resolve(resources)
                )
            }
        }


    /**
     * When predeterminedChange is true the fare is treated as Normal; any other value falls back
     * to the car's own fare type.
     */
    val fareType: FareType
        get() = when (car.predeterminedChange) {
            true -> FareType.Normal
            else -> car.carFareType
        }


    /**
     * Concrete methods are compared directly with the car's actual method. EITHER is first
     * resolved from the car's services and the stored credentials. For example, with EITHER, an
     * enabled credit card service and a non-empty zenmeDexMemberId, the order resolves to
     * CREDIT_CARD, so a car reporting CASH gives true. The when has no else branch, so a new
     * OrderPaymentType constant needs a branch here.
     */
    val isPaymentMethodChanged: Boolean
        get() = run {
            when (desiredPaymentMethod) {
                OrderPaymentType.CASH,
                OrderPaymentType.CREDIT_CARD,
                OrderPaymentType.APPLE_PAY,
                OrderPaymentType.RINGO_PASS,
                OrderPaymentType.QR,
                OrderPaymentType.CAB_CARD,
                OrderPaymentType.BILLING -> desiredPaymentMethod != car.actualPaymentMethod
                OrderPaymentType.EITHER -> this.actualPaymentMethodFromEither != car.actualPaymentMethod

            }
        }


    /**
     * These flags read the car's actual payment method, not the method the user asked for.
     */
    val isCash: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.CASH
    val isCreditCard: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.CREDIT_CARD
    val isApplePay: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.APPLE_PAY
    val isRingoPass: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.RINGO_PASS
    val isQrPayment: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.QR
    val isBilling: Boolean
        get() = car.actualPaymentMethod == OrderPaymentType.BILLING

    // Payment method picked for an order that accepts any method, based on the car's services
    private val actualPaymentMethodFromEither: OrderPaymentType
        get() = when {
            // Checks run in priority order and the first match wins: a credit card member id comes
            // before an Apple Pay token, then a CAB member id, then a business payment id. If none
            // match, the result is CASH.
            this.hasCreditCardService && this.zenmeDexMemberId.length > 0 -> OrderPaymentType.CREDIT_CARD
            this.hasCreditCardService && this.applePayToken.length > 0 -> OrderPaymentType.APPLE_PAY
            this.hasCabMobileService && this.cabMemberId.length > 0 -> OrderPaymentType.CAB_CARD
            this.hasBillingService && this.businessPaymentId != null -> OrderPaymentType.BILLING
            else -> OrderPaymentType.CASH
        }


    /**
     * Prefixes a fullwidth yen sign and groups thousands with commas under Locale.JAPAN, e.g.
     * totalFare 12345 gives "￥12,345". When totalFare is null, String.format prints "null" for %d.
     */
    val formattedFare: String
        get() = "${'\uFFE5'}${
            String.format(Locale.JAPAN, "%,d", this.totalFare)
        }"

    /**
     * Same grouping as formattedFare without the currency sign, e.g. 1500 gives "1,500".
     */
    fun getFormattedFareWithoutSpecialChars(): String =
        String.format(Locale.JAPAN, "%,d", this.totalFare)

    /**
     * The stored number is already masked by the server; TextUtils2 only reformats it for display.
     */
    val formattedCardNo: String
        get() = TextUtils2.maskCardNumber(maskedCardNo)



    /**
     * Maps a payment type to its display label, and null maps to the cash label.
     */
    fun getPaymentMethodText(paymentType: OrderPaymentType?): Text = when (paymentType) {
        OrderPaymentType.CASH -> Text.fromResource(R.string.text_order_status_payment_method_cash)
        OrderPaymentType.CREDIT_CARD -> Text.fromResource(R.string.text_credit_card_actual_car)
        OrderPaymentType.APPLE_PAY -> Text.fromResource(R.string.text_order_status_payment_method_apple_pay)
        OrderPaymentType.RINGO_PASS -> Text.fromResource(R.string.text_order_status_payment_method_ringo_pass)
        OrderPaymentType.QR -> Text.fromResource(R.string.text_order_status_payment_method_ringo_pass)
        OrderPaymentType.CAB_CARD -> Text.fromResource(R.string.text_cab_card_nz)
        OrderPaymentType.BILLING -> Text.fromResource(R.string.text_order_status_payment_method_billing)
        // EITHER is first resolved with the same priority order as actualPaymentMethodFromEither.
        // The function then calls itself once with that concrete type, which never returns EITHER,
        // so the recursion stops after one step.
        OrderPaymentType.EITHER -> run {
            when {
                this.hasCreditCardService && this.zenmeDexMemberId.length > 0 -> OrderPaymentType.CREDIT_CARD
                this.hasCreditCardService && this.applePayToken.length > 0 -> OrderPaymentType.APPLE_PAY
                this.hasCabMobileService && this.cabMemberId.length > 0 -> OrderPaymentType.CAB_CARD
                this.hasBillingService && this.businessPaymentId != null -> OrderPaymentType.BILLING
                else -> OrderPaymentType.CASH
            }
        }.let(::getPaymentMethodText)
        null -> Text.fromResource(R.string.text_order_status_payment_method_cash)
    }

    /**
     * An order that is checked, or was completed at least an hour ago, is never reported as
     * failed. Otherwise the answer comes from the status.
     */
    val isSearchFailed: Boolean
        get() = when {
            this.isCompletedOverHour -> false
            else -> orderStatus.isSearchFailed()
        }
    /**
     * True only while the search is pending and the car's status maps to OrderState.SEARCHING.
     */
    val isSearching: Boolean
        get() = when {
            this.isPendingSearch -> car.carStatus.toOrderState() == OrderState.SEARCHING
            else -> false
        }
    /**
     * A checked order is never pending. Only INCOMPLETE and SEARCH_CAR_FAILED count as pending,
     * and the explicit COMPLETE, CANCEL and RESERVE branches give the same false as else.
     */
    val isPendingSearch: Boolean
        get() = when {
            this.orderChecked -> false
            this.orderStatus == OrderStatus.INCOMPLETE -> true
            this.orderStatus == OrderStatus.SEARCH_CAR_FAILED -> true
            this.orderStatus == OrderStatus.COMPLETE -> false
            this.orderStatus == OrderStatus.CANCEL -> false
            this.orderStatus == OrderStatus.RESERVE -> false
            else -> false
        }
    /**
     * Exact complement of isPendingSearch, so checked orders always count as finished.
     */
    val isSearchFinished: Boolean
        get() = !this.isPendingSearch

    /**
     * A checked order counts as over the hour whatever its status. A complete order compares the
     * current wall clock with updateDate against 3,600,000 ms, so an update 59 minutes ago gives
     * false and one 60 minutes ago gives true. The value is computed on each read, so it can
     * change while the model stays the same.
     */
    val isCompletedOverHour: Boolean
        get() = when {
            this.orderChecked -> true
            orderStatus.isComplete() -> {
                val now = ZonedDateTime.now().toInstant().toEpochMilli()
                val start = updateDate.toInstant().toEpochMilli()
                (now - start) >= 1000 * 60 * 60
            }
            else -> false
        }
    /**
     * True only for an unchecked INCOMPLETE order whose reserve code is NORMAL.
     */
    val isNormalIncomplete: Boolean
        get() = this.reserveCode == ReserveCode.NORMAL && !this.orderChecked && this.orderStatus == OrderStatus.INCOMPLETE


    /**
     * A car requesting a substitute blocks adding a destination. Otherwise the ADD_DESTINATION
     * service must be present and enabled, and a missing service counts as unavailable. Unlike
     * getDestinationChangeable, this ignores order status and any existing destination.
     */
    val isAddDestinationAvailable: Boolean
        get() {
            return when (car.carStatus) {
                CarStatus.REQUESTING_SUBSTITUTE -> false
                else -> {
                    val taxiService =
                        car.taxiServices.find { service -> service.id == TaxiServiceId.ADD_DESTINATION }
                    taxiService?.isEnabled ?: false
                }
            }
        }

    /**
     * True only if an enabled CREDIT_CARD entry exists. This and the two service checks below
     * drive the EITHER resolution.
     */
    val hasCreditCardService: Boolean
        get() = booleanOrFalse(car.taxiServices.any {
            it.id == TaxiServiceId.CREDIT_CARD &&
                    it.isEnabled
        })
    val hasCabMobileService: Boolean
        get() = car.taxiServices.any { it.id == TaxiServiceId.CAB_MOBILE && it.isEnabled }

    val hasBillingService: Boolean
        get() = car.taxiServices.any { it.id == TaxiServiceId.BILLING && it.isEnabled }

    /**
     * Runs a chain of guards, each returning false early. The order must be unchecked and
     * INCOMPLETE, the car must not be in a listed end or substitute state, and no destination may
     * be set yet. Only then does the ADD_DESTINATION service decide the result.
     */
    fun getDestinationChangeable(): Boolean {
        when (orderChecked) {
            true -> return false
            false -> {}
        }
        when (orderStatus) {
            OrderStatus.COMPLETE -> return false
            OrderStatus.CANCEL -> return false
            OrderStatus.RESERVE -> return false
            OrderStatus.INCOMPLETE -> {}
            OrderStatus.SEARCH_CAR_FAILED -> return false
        }
        when (car.carStatus) {
            CarStatus.ACTUAL_CAR, CarStatus.NET_SETTLEMENT_FAILED,
            CarStatus.OPERATOR_CANCEL, CarStatus.QR_CAR, CarStatus.PAYMENT_COMPLETE,
            CarStatus.QR_CANCEL, CarStatus.DELIVERY_UNDETERMINED,
            CarStatus.SEARCHING_FAILED, CarStatus.USER_CANCEL -> return false

            CarStatus.REQUESTING_SUBSTITUTE -> return false
            else -> {}
        }
        // Only one destination is allowed, so an order that already has one cannot have it changed
        // here.
        when (destination) {
            null -> {}
            else -> return false
        }
        return car.taxiServices.find { it.id == TaxiServiceId.ADD_DESTINATION }?.isEnabled ?: false
    }
}
