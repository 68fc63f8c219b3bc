/*
 * Keeps the current order in a local database, lists past orders from the history API, and turns a
 * stored order into the PaymentMethod the app shows. Reads and flows come from orderDbRepository.
 * convertOrderPaymentMethod picks a payment branch, and most branches also ask convertCoupon for
 * the applied coupon. convertCoupon reads and saves coupons through couponRepository. An eagerly
 * collected state of the expense-service account fills in linkage when no stored card provides
 * one. The same reserve-code and order-status rules decide whether an order counts as pending,
 * whether it yields a payment method, and whether its coupon applies.
 */
package jp.soldario.userapp.data.repository

import api2.OrderHistoryApi
import app.booking.CouponLists
import app.datasource.BusinessPaymentMethodDbRepository
import app.datasource.LocationListSource
import app.datasource.OrderDbRepository
import app.datasource.PaymentMethodRepository
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CABCardExpirationDate
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.CreditCardExpirationDate
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.UserSubscriptionId
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.toOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

/**
 * The last constructor argument is not kept as a field; it only feeds expenseServiceAccountState,
 * which starts collecting when the object is built.
 */
class OrderRepositoryImpl(
    private val getOrderHistoryApiRepository: OrderHistoryApi,
    private val orderDbRepository: OrderDbRepository,
    private val paymentMethodDbRepository: PaymentMethodRepository,
    private val businessPaymentMethodDbRepository: BusinessPaymentMethodDbRepository,
    private val couponRepository: CouponRepository,
    expenseServiceAccountDbRepository: LocationListSource
) : OrderHistoryRepository {

    /**
     * Reads the single stored order once; null when nothing is stored.
     */
    override suspend fun fetchOrderHistories(): OrderModel? =
        orderDbRepository.get()

    override fun orderHistoryFlow(): Flow<Option<OrderModel>> =
        orderDbRepository.observe()

    /**
     * Emits the result of isNotIncompleteNormalOrder for each stored-order change, so it emits
     * true when no order is stored and false for a normal order that is still INCOMPLETE.
     */
    override fun observeIsIncompleteNormalOrder(): Flow<Boolean> =
        orderDbRepository.observe().map { isNotIncompleteNormalOrder(it.getOrNull()) }

    /**
     * Delegates to updateCheckOrder, which takes the order number to mark.
     */
    override suspend fun fetchOrderDetail(orderNo: OrderNo) {
        orderDbRepository.updateCheckOrder(orderNo)
    }

    /**
     * The async blocks below are children of this withContext scope, so both lookups run at the
     * same time and the block returns only after both finish.
     */
    override suspend fun convertOrderPaymentMethod(model: OrderModel): PaymentMethod? =
        withContext(Dispatchers.Default) {
            // A payment type set on the car takes precedence; the desired type is used only when
            // the car has none.
            val paymentType = model.car.actualPaymentMethod ?: model.desiredPaymentMethod
            when (paymentType) {
                OrderPaymentType.CASH -> PaymentMethod.Private.Cash(false)
                OrderPaymentType.CREDIT_CARD -> {
                    // The coupon lookup and the card lookup do not depend on each other, so they
                    // run side by side.
                    val appliedCouponAsync = async {
                        convertCoupon(model)
                    }
                    // Looks the card up by the member id as a string; a missing card becomes
                    // Option.None and then null after getOrNull.
                    val cardAsync = async {
                        paymentMethodDbRepository.findCreditCard(model.zenmeDexMemberId.toString())?.toOptional()
                            ?: Option.None
                    }

                    val appliedCoupon = appliedCouponAsync.await()
                    val card = cardAsync.await().getOrNull()

                    // Mask, expiry and brand always come from the order; the remaining fields come
                    // from the stored card, with defaults when it is absent, e.g. an empty name,
                    // the current time and isDefault false.
                    PaymentMethod.Private.CreditCard(
                        zenmeDexMemberId = model.zenmeDexMemberId,
                        maskedCardNumber = model.maskedCardNo,
                        cardName = card?.cardName ?: "",
                        expirationDate = CreditCardExpirationDate(model.cardExp),
                        brand = CreditCardBrand.fromBrandName(model.cardBrand),
                        expenseServiceLinkage = card?.expenseServiceLinkage ?:
                        ExpenseServiceLinkage.fromAccountLink(expenseServiceAccountState.value.getOrNull()),
                        appliedCoupon = appliedCoupon,
                        updateDate = card?.updateDate ?: ZonedDateTime.now(),
                        premiumServiceSettlementTarget = card?.premiumServiceSettlementTarget ?: false,
                        userSubscriptionId = card?.userSubscriptionId ?: null,
                        isDefault = card?.isDefault ?: false
                    )
                }
                OrderPaymentType.APPLE_PAY -> {
                    val applePayToken = model.applePayToken
                    // Reads the latest cached account value without waiting, so before the first
                    // emission it sees Option.None and builds linkage from null.
                    val linkage = ExpenseServiceLinkage.fromAccountLink(expenseServiceAccountState.value.getOrNull())
                    val appliedCoupon = convertCoupon(model)

                    PaymentMethod.Private.ApplePay(
                        applePayToken = applePayToken,
                        expenseServiceLinkage = linkage,
                        appliedCoupon = appliedCoupon,
                        isDefault = false
                    )
                }
                OrderPaymentType.RINGO_PASS -> PaymentMethod.Private.RingoPass
                OrderPaymentType.QR -> PaymentMethod.Private.Qr
                OrderPaymentType.CAB_CARD -> {
                    // If no CAB card is stored, requireNotNull below throws
                    // IllegalArgumentException, and the subscription id falls back to 0L.
                    val card = paymentMethodDbRepository.findCABCard(model.cabMemberId.toString())
                    PaymentMethod.Private.CABCard(
                        memberId = model.cabMemberId,
                        maskedCardNumber = model.maskedCardNo,
                        cardName = card?.cardName ?: "",
                        expirationDate = CABCardExpirationDate(model.cardExp),
                        brand = CABCardBrand.CAB_CARD,
                        updateDate = card?.updateDate ?: ZonedDateTime.now(),
                        premiumServiceSettlementTarget = requireNotNull(card?.premiumServiceSettlementTarget),
                        userSubscriptionId = UserSubscriptionId(card?.userSubscriptionId?.value ?: 0L),
                        isDefault = card?.isDefault ?: false
                    )
                }
                // EITHER maps to the same result as CASH.
                OrderPaymentType.EITHER -> PaymentMethod.Private.Cash(false)
                // Billing requires a businessPaymentId; checkNotNull throws IllegalStateException
                // when the order has none.
                OrderPaymentType.BILLING -> {
                    val couponDeferred = async {
                        convertCoupon(model)
                    }
                    val businessPaymentMethodFetchDeferred = async {
                        // A null detail keeps the method usable with an empty group name and false
                        // flags.
                        businessPaymentMethodDbRepository.fetchPaymentDetail(
                            checkNotNull(model.businessPaymentId)
                        )
                    }
                    val coupon = couponDeferred.await()
                    val paymentMethod = businessPaymentMethodFetchDeferred.await()

                    PaymentMethod.Business.Billing(
                        groupName = paymentMethod?.groupName ?: "",
                        appliedCoupon = coupon,
                        paymentId = checkNotNull(model.businessPaymentId),
                        premiumServiceSettlementTarget = paymentMethod?.premiumServiceSettlementTarget ?: false,
                        userSubscriptionId = paymentMethod?.userSubscriptionId ?: null,
                        isDefault = paymentMethod?.isDefault ?: false
                    )
                }
            }
        }

    /**
     * Passes page, limit and status filters to the API unchanged and converts each returned order
     * with OrderModel.fromResponse.
     */
    override suspend fun getOrderList(
        page: Int,
        limit: Int,
        filters: List<OrderStatus>
    ): List<OrderModel> =
        getOrderHistoryApiRepository.fetchOrderHistory(page, limit, filters)
            .orders.map { OrderModel.fromResponse(it) }

    override suspend fun getCurrentOrderPaymentMethod(): PaymentMethod? {
        val model = orderDbRepository.get() ?: return null
        // Only a NORMAL order that is INCOMPLETE, or one that is SEARCH_CAR_FAILED and not yet
        // checked, goes on to conversion. For example, SEARCH_CAR_FAILED with orderChecked true
        // returns null.
        val payment = when (model.reserveCode) {
            ReserveCode.NORMAL -> {
                when (model.orderStatus) {
                    OrderStatus.COMPLETE,
                    OrderStatus.CANCEL,
                    OrderStatus.RESERVE -> {
                        null
                    }
                    OrderStatus.INCOMPLETE -> {
                        model
                    }
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        if (!model.orderChecked) {
                            model
                        } else {
                            null
                        }
                    }
                }
            }
            ReserveCode.RESERVE,
            ReserveCode.UNDEFINED -> {
                null
            }
        }

        // With a null model nothing is converted and null is returned.
        return payment?.let {
            convertOrderPaymentMethod(it)
        }
    }

    /**
     * Returns true when no order is stored, so true here means there is no pending normal order.
     */
    override suspend fun isIncompleteNormalOrder(): Boolean =
        isNotIncompleteNormalOrder(orderDbRepository.get())

    override suspend fun deleteOrderHistories() {
        // Fetches only the first page with size 1, so it only checks whether any server-side
        // history exists.
        val orders = getOrderHistoryApiRepository.fetchOrderHistory(page = 1, pageSize = 1)

        // region Business Rule
        // If `Order.size == 0`
        // Then delete rideHistory.
        // Else override rideHistory.
        if (orders.orders.isNotEmpty()) {
            // region update
            orderDbRepository.insert(orders)
            // endregion
        } else {
            // region delete
            orderDbRepository.delete()
            // endregion
        }
        // endregion
    }

    /**
     * Collection starts eagerly in GlobalScope at construction and holds Option.None until the
     * source first emits.
     */
    private val expenseServiceAccountState =
        expenseServiceAccountDbRepository
            .observeLocations()
            .stateIn(
                scope = GlobalScope,
                started = SharingStarted.Eagerly,
                initialValue = Option.None
            )

    /**
     * The coupon status follows the same reserve-code and status rules as
     * getCurrentOrderPaymentMethod, plus a RESERVE INCOMPLETE branch.
     */
    private suspend fun convertCoupon(model: OrderModel): AppliedCoupon {
        // An order without a coupon history id never has an applied coupon.
        val couponHistoryId = model.couponHistoryId ?: return AppliedCoupon.Empty

        return when (model.reserveCode) {
            ReserveCode.NORMAL -> {
                when (model.orderStatus) {
                    OrderStatus.COMPLETE,
                    OrderStatus.CANCEL,
                    OrderStatus.RESERVE -> {
                        AppliedCoupon.Empty
                    }
                    OrderStatus.INCOMPLETE -> {
                        // The lists returned by deleteCoupon are searched using list first, then
                        // available list; a found coupon is saved back through saveCoupon.
                        val couponLists = couponRepository.deleteCoupon()
                        // If neither list has the id, the result is still Applied.Incomplete with
                        // a null discountPrice.
                        val coupon = couponLists?.usingList.findCoupon(couponHistoryId)
                            ?: couponLists?.availableList.findCoupon(couponHistoryId)
                        if (coupon != null) {
                            couponRepository.saveCoupon(coupon)
                        }

                        AppliedCoupon.Applied.Incomplete(
                            id = couponHistoryId,
                            discountType = CouponDiscountType.FARE_DISCOUNT,
                            discountPrice = coupon?.fareDiscountPrice
                        )
                    }
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        if (model.orderChecked) {
                            AppliedCoupon.Empty
                        } else {
                            val couponLists = couponRepository.deleteCoupon()
                            // In this branch the search order is reversed: available list first,
                            // then using list.
                            val coupon = couponLists?.availableList.findCoupon(couponHistoryId)
                                ?: couponLists?.usingList.findCoupon(couponHistoryId)
                            if (coupon != null) {
                                couponRepository.saveCoupon(coupon)
                            }

                            AppliedCoupon.Applied.Incomplete(
                                id = couponHistoryId,
                                discountType = CouponDiscountType.FARE_DISCOUNT,
                                discountPrice = coupon?.fareDiscountPrice
                            )
                        }
                    }
                }
            }
            ReserveCode.RESERVE -> {
                when (model.orderStatus) {
                    OrderStatus.COMPLETE,
                    OrderStatus.CANCEL,
                    OrderStatus.RESERVE,
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        AppliedCoupon.Empty
                    }
                    OrderStatus.INCOMPLETE -> {
                        // Reserve orders use only the using list, and the lookup throws when the
                        // coupon is not there.
                        val couponLists = couponRepository.deleteCoupon()
                        appliedFromUsingList(couponLists, couponHistoryId)
                    }
                }
            }
            ReserveCode.UNDEFINED -> {
                AppliedCoupon.Empty
            }
        }
    }

    /**
     * Unlike the normal-order branches, the discount type comes from the coupon itself, and a
     * missing coupon ends in IllegalStateException rather than an empty result.
     */
    private fun appliedFromUsingList(couponLists: CouponLists?, couponHistoryId: CouponHistoryId): AppliedCoupon {
        val coupon = couponLists?.usingList.findCoupon(couponHistoryId)
        val couponDiscountType = coupon?.discountType
            ?: error("Available coupon is not found (for: ${couponHistoryId}).")

        return when (couponDiscountType) {
            CouponDiscountType.FARE_DISCOUNT -> {
                AppliedCoupon.Applied.Incomplete(
                    id = couponHistoryId,
                    discountType = couponDiscountType,
                    discountPrice = coupon.fareDiscountPrice
                )
            }
            // A fee-free coupon carries no fare amount, so discountPrice is null.
            CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> {
                AppliedCoupon.Applied.Incomplete(
                    id = couponHistoryId,
                    discountType = couponDiscountType,
                    discountPrice = null
                )
            }
            // An UNKNOWN discount type throws IllegalStateException.
            CouponDiscountType.UNKNOWN -> error("Must not be reached here.")
        }
    }

    /**
     * A null list gives null; otherwise it returns the first coupon whose history id equals the
     * given id.
     */
    private fun List<Coupon>?.findCoupon(couponHistoryId: CouponHistoryId): Coupon? {
        return this?.find { it.couponHistoryId == couponHistoryId }
    }

    /**
     * Returns false only for a NORMAL order that is INCOMPLETE, or one that is SEARCH_CAR_FAILED
     * and not yet checked. A null model, RESERVE or UNDEFINED codes, and all other statuses give
     * true.
     */
    private fun isNotIncompleteNormalOrder(model: OrderModel?): Boolean {
        if (model == null) return true

        return when (model.reserveCode) {
            ReserveCode.NORMAL -> {
                when (model.orderStatus) {
                    OrderStatus.INCOMPLETE -> {
                        false
                    }
                    // An unchecked failure (orderChecked false) counts as pending; once it is
                    // checked, it does not.
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        model.orderChecked
                    }
                    else -> {
                        true
                    }
                }
            }
            ReserveCode.RESERVE,
            ReserveCode.UNDEFINED -> {
                true
            }
        }
    }

}
