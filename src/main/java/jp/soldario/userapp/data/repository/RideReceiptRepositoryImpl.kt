/*
 * Builds a ride receipt for the current order and stores it through the receipt DB repository,
 * which the other public methods read back by order number, observe as a flow, or clear.
 * fetchRideReceipt loads order history, the reserve order, the reserve launch config, QR payment
 * types and saved payment methods at the same time, then works out labels, expense-service linkage
 * flags and amounts before saving. The private helpers compute those amounts from the order's
 * fare, coupon fields, subscription discounts and the reservation's payment status. Reservation
 * data is used only when the order's reserveCode is RESERVE and a reserve order was loaded.
 */
package jp.soldario.userapp.data.repository

import android.content.Context
import app.binding.adapter.TextUtils2
import app.booking.ReserveLaunchConfig
import app.datasource.QrPaymentTypeDbRepository
import app.datasource.RideReceiptDbRepository
import app.di2.ResourceIds
import app.core.StringResources
import app.domain.qr.QrPaymentTypeMapper.findPaymentTypeText
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.PaymentStatus
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import receipt2.RideReceiptModel
import jp.soldario.userapp.data.repository.NewPaymentRepository

class RideReceiptRepositoryImpl(
  private val context: Context,
  private val rideReceiptDbRepository: RideReceiptDbRepository,
  private val orderRepository: OrderHistoryRepository,
  private val reserveRepository: ReserveOrderListRepository,
  private val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository,
  private val newPaymentRepository: NewPaymentRepository,
  private val resources: StringResources,
) : OrderStatusRepository {


  override suspend fun fetchOrderStatus(orderNo: OrderNo): RideReceiptModel? {
    return rideReceiptDbRepository.findByOrderNo(orderNo)
  }

  /**
   * Loads the full stored receipt and reports whether the lookup returned a non-null model.
   */
  override suspend fun isRideReceiptExist(orderNo: OrderNo): Boolean {
    val model = rideReceiptDbRepository.findByOrderNo(orderNo)
    return model != null
  }

  /**
   * distinctUntilChanged drops consecutive emissions that are equal by RideReceiptModel's equals,
   * so collectors are not re-notified when the store re-emits an equal receipt.
   */
  override fun orderStatusFlow(): Flow<RideReceiptModel?> {
    return rideReceiptDbRepository.observeOrder()
      .distinctUntilChanged()
  }

  /**
   * Runs on Dispatchers.IO, and the five loads start together as children of this scope. If any of
   * them throws, the others are cancelled and the exception propagates, so nothing is saved.
   */
  override suspend fun fetchRideReceipt() = withContext(Dispatchers.IO) {
    val orderModelDeferred = async {
      orderRepository.fetchOrderHistories()
    }
    val reserveOrderDeferred = async {
      // Takes only the first value the reserve-order flow emits, so the receipt reflects the
      // reservation state at that moment.
      reserveRepository.reserveOrderFlow().first().orNull()
    }
    val launchConfigDeferred = async {
      reserveRepository.fetchReserveOrders()
    }
    val qrPaymentTypeListDeferred = async {
      qrPaymentTypeDbRepository.fetchQrPaymentTypes()
    }
    val paymentMethodListDeferred = async {
      newPaymentRepository.fetchPaymentMethods()
    }
    // The await order does not serialize the loads. checkNotNull throws IllegalStateException when
    // order history or launch config is null, while the reserve order may be null.
    val orderModel = checkNotNull(orderModelDeferred.await())
    val reserveOrder = reserveOrderDeferred.await()
    val reserveLaunchConfig = checkNotNull(launchConfigDeferred.await())
    val qrPaymentTypes = qrPaymentTypeListDeferred.await()
    val paymentMethods = paymentMethodListDeferred.await()

    // 使用した決済手段のConcur連携状態を取得
    // orderModel.zenmeDexMemberIdと一致するカードからexpenseServiceLinkageを参照
    val defaultCard = paymentMethods
      .filterIsInstance<PaymentMethod.Private.CreditCard>()
      .firstOrNull { card -> card.zenmeDexMemberId == orderModel.zenmeDexMemberId }
    // Card linkage comes only from the credit card whose zenmeDexMemberId matches the order's.
    // With no match it is null, and both linkage flags fall back to false for card payments.
    val defaultCardExpense = defaultCard?.expenseServiceLinkage
    // Unlike cards, the ApplePay linkage is taken from the first ApplePay method, with no matching
    // against the order.
    val defaultApplePay =
      paymentMethods.filterIsInstance<PaymentMethod.Private.ApplePay>().firstOrNull()
    val defaultApplePayExpense = defaultApplePay?.expenseServiceLinkage

    // 使用された決済手段に応じたConcur連携状態を設定
    val isConcurLinked =
      // クレジットカード決済の場合
      (orderModel.isCreditCard && defaultCardExpense?.isConcurLinked == true) ||
        // ApplePayの場合
        (orderModel.isApplePay && defaultApplePayExpense?.isConcurLinked == true)

    // 使用された決済手段に応じたMoneyForward連携状態を設定
    val isMoneyForwardLinked =
      // クレジットカード決済の場合
      (orderModel.isCreditCard && defaultCardExpense?.isMoneyForwardLinked == true) ||
        // ApplePayの場合
        (orderModel.isApplePay && defaultApplePayExpense?.isMoneyForwardLinked == true)

    // actualPaymentMethod may be null; both when blocks below map null to an empty string.
    val paymentType = orderModel.car.actualPaymentMethod
    val model = RideReceiptModel(
      displayCompanyName = orderModel.car.companyDisplayName,
      fareType = resolveFareLabel(
        orderModel,
        reserveOrder,
        reserveLaunchConfig,
      ),
      /** 決済方法アイコン */
      qrPaymentIconUrl = when (paymentType) {
        // An icon value is produced only for QR payments; every other payment type yields an empty
        // string.
        null -> ""
        // Looks up the text for the order's actual settlement type among the fetched QR payment
        // types and resolves it with the app's resources.
        OrderPaymentType.QR -> findPaymentTypeText(qrPaymentTypes, orderModel.car.actualSettlementType)
          ?.resolve(context.resources).toString()
        OrderPaymentType.CASH -> ""
        OrderPaymentType.CREDIT_CARD -> ""
        OrderPaymentType.EITHER -> ""
        OrderPaymentType.BILLING -> ""
        OrderPaymentType.APPLE_PAY -> ""
        OrderPaymentType.RINGO_PASS -> ""
        OrderPaymentType.CAB_CARD -> ""
      },
      /** 決済方法の表記 */
      paymentType = when (paymentType) {
        // Several types share a label: EITHER shows the cash label, while APPLE_PAY and CAB_CARD
        // show the card label.
        null -> ""
        OrderPaymentType.QR -> resources.getString(ResourceIds.paymentTypeQr)
        OrderPaymentType.CASH -> resources.getString(ResourceIds.paymentTypeCash)
        OrderPaymentType.CREDIT_CARD -> resources.getString(ResourceIds.paymentTypeCard)
        OrderPaymentType.EITHER -> resources.getString(ResourceIds.paymentTypeCash)
        OrderPaymentType.APPLE_PAY -> resources.getString(ResourceIds.paymentTypeCard)
        OrderPaymentType.RINGO_PASS -> resources.getString(ResourceIds.paymentTypeRingoPass)
        OrderPaymentType.CAB_CARD -> resources.getString(ResourceIds.paymentTypeCard)
        OrderPaymentType.BILLING -> resources.getString(ResourceIds.paymentTypeBilling)
      },
      cardBrand = orderModel.cardBrand,
      maskedCardNumber = TextUtils2.maskCardNumber(orderModel.maskedCardNo),
      systemFee = computePaidAmount(orderModel, reserveOrder),
      orderNo = orderModel.orderNo,
      taxiFare = orderModel.totalFare,
      isDiscountApplied = hasCouponDiscount(orderModel, reserveOrder),
      totalFare = computeUnpaidAmount(orderModel, reserveOrder),
      totalFareBeforeDiscount = computeTotalAmount(orderModel, reserveOrder),
      couponDiscountType = resolveDiscountLabel(orderModel, reserveOrder),
      couponDiscountPrice = resolveSystemFeeDiscount(orderModel, reserveOrder),
      subscriptionDiscountPrice = sumSubscriptionDiscounts(orderModel, reserveOrder),
      isDiscountCanceled = hasUnappliedCouponOnly(orderModel),
      isPaymentMethodChanged = orderModel.isPaymentMethodChanged,
      actualPaymentMethod = paymentType,
      desiredPaymentMethod = orderModel.desiredPaymentMethod,
      isReserveOrder = orderModel.reserveCode == ReserveCode.RESERVE,
      isConcurLinked = isConcurLinked,
      isMoneyForwardLinked = isMoneyForwardLinked,
      subCompanyName = orderModel.car.subCompanyName,
      salesOfficeTel = orderModel.car.salesOfficeTel,
    )

    // Saving is this method's only effect. Readers get the receipt through fetchOrderStatus or
    // orderStatusFlow, not from the return value.
    rideReceiptDbRepository.saveOrderStatus(model)
  }

  /**
   * Only clears the stored receipt; fetchRideReceipt must run again to rebuild it.
   */
  override suspend fun refreshOrderStatus() {
    rideReceiptDbRepository.clearOrder()
  }

  /**
   * Cash orders have no unpaid amount. Otherwise it is the pre-discount total minus the coupon
   * discount and the subscription discounts. Example: a reserved SYSTEM_PAID order with fare 2000,
   * system fee 300, reserve coupon 500 and subscriptions 200 gives 3000 − 500 − 200 = 2300.
   */
  private fun computeUnpaidAmount(order: OrderModel, reserveOrder: ReserveOrder?): Int? {
    if (order.isCash) return null
    val totalAmount = computeTotalAmount(order, reserveOrder)
    val systemFee =
      resolveSystemFeeDiscount(order, reserveOrder) + sumSubscriptionDiscounts(order, reserveOrder)
    return totalAmount?.minus(systemFee)
  }

  /**
   * For a reserved order whose system fee was paid, it adds the system fee, the reserve coupon
   * discount and the subscription discounts back onto the fare, counting a null fare as 0.
   * Example: 2000 + 300 + 500 + 200 = 3000. In every other case it returns totalFare, which may be
   * null.
   */
  private fun computeTotalAmount(order: OrderModel, reserveOrder: ReserveOrder?): Int? {
    val reserve = isReserve(order)
    return if (reserve && reserveOrder != null) {
      val totalAmount = if (reserveOrder.paymentStatus == PaymentStatus.SYSTEM_PAID) {
        val systemFee = reserveOrder.systemFee.getAmount()
        val couponDiscount = reserveOrder.couponReserveDiscountFee?.getAmountValue() ?: 0
        (order.totalFare ?: 0) + systemFee + couponDiscount +
          sumSubscriptionDiscounts(order, reserveOrder)
      } else order.totalFare
      totalAmount
    } else {
      order.totalFare
    }
  }

  /**
   * A reserve order's coupon counts only when the order is a reservation, while the order's own
   * coupon history counts in all cases.
   */
  private fun hasCouponDiscount(order: OrderModel, reserveOrder: ReserveOrder?): Boolean {
    val reserve = isReserve(order)
    val hasCouponDiscount = order.couponHistoryId != null ||
      (reserve && reserveOrder?.couponHistoryId != null)
    return hasCouponDiscount
  }

  /**
   * A coupon was recorded but no discount price exists; this feeds isDiscountCanceled.
   */
  private fun hasUnappliedCouponOnly(order: OrderModel): Boolean {
    return order.couponHistoryId != null && order.couponDiscountPrice == null
  }

  private fun isReserve(order: OrderModel) = order.reserveCode == ReserveCode.RESERVE

  /** サブスクリプション割引合計額を返す。該当なし・予約以外の場合は 0 を返す。 */
  private fun sumSubscriptionDiscounts(order: OrderModel, reserveOrder: ReserveOrder?): Int {
    if (!isReserve(order) || reserveOrder == null) return 0
    // A null discount list gives 0, and an empty list also sums to 0.
    return reserveOrder.subscriptionDiscountList
      ?.sumOf { it.discountFee.rawValue }
      ?: 0
  }

  private fun resolveSystemFeeDiscount(
    order: OrderModel,
    reserveOrder: ReserveOrder?,
  ): Int {
    // The order's own coupon discount price takes precedence. The reserve coupon fee is used only
    // when that price is null and the order is a reservation, and the result is 0 otherwise. This
    // mirrors resolveDiscountType, so the label and the amount come from the same source.
    val couponFee = order.couponDiscountPrice
      ?: if (isReserve(order) && reserveOrder != null) {
        reserveOrder.couponReserveDiscountFee?.getAmountValue() ?: 0
      } else {
        0
      }
    return couponFee
  }

  /**
   * UNKNOWN yields null, so no discount label is shown when neither coupon source applies.
   */
  private fun resolveDiscountLabel(order: OrderModel, reserveOrder: ReserveOrder?): String? =
    when (resolveDiscountType(order, reserveOrder)) {
      CouponDiscountType.FARE_DISCOUNT -> resources.getString(ResourceIds.couponFareDiscount)
      CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> resources.getString(ResourceIds.couponReserveSystemFeeFree)
      CouponDiscountType.UNKNOWN -> null
    }

  /**
   * Supplies the receipt's systemFee field and is non-null only for reservations. NOT_PAID or
   * UNKNOWN give null. Paid or refund-pending statuses give system fee plus reserve coupon plus
   * subscriptions, for example 300 + 500 + 200 = 1000. A failed payment or a completed refund
   * gives 0.
   */
  private fun computePaidAmount(item: OrderModel, reserveOrder: ReserveOrder?): Int? {
    val reserve = isReserve(item)
    val paidAmount = if (reserve && reserveOrder != null) {
      when (reserveOrder.paymentStatus) {
        PaymentStatus.NOT_PAID,
        PaymentStatus.UNKNOWN,
        -> null

        PaymentStatus.SYSTEM_PAID,
        PaymentStatus.WILL_CANCEL_REFUND,
        PaymentStatus.CANCEL_REFUND_FAILURE,
        -> reserveOrder.systemFee.getAmount() +
          (reserveOrder.couponReserveDiscountFee?.getAmountValue() ?: 0) +
          sumSubscriptionDiscounts(item, reserveOrder)

        PaymentStatus.SYSTEM_PAID_FAILURE,
        PaymentStatus.CANCEL_REFUNDED,
        -> 0
      }
    } else {
      null
    }
    return paidAmount
  }

  private fun resolveDiscountType(
    order: OrderModel,
    reserveOrder: ReserveOrder?,
  ): CouponDiscountType {
    // Checks run in order, so an order-level coupon price yields FARE_DISCOUNT even when the
    // reservation also carries a coupon fee.
    val discountType = when {
      order.couponDiscountPrice != null ->
        CouponDiscountType.FARE_DISCOUNT

      isReserve(order) && reserveOrder?.couponReserveDiscountFee != null ->
        CouponDiscountType.RESERVE_SYSTEM_FEE_FREE

      else ->
        CouponDiscountType.UNKNOWN
    }
    return discountType
  }

  private fun resolveFareLabel(
    order: OrderModel,
    reserveOrder: ReserveOrder?,
    reserveLaunchConfig: ReserveLaunchConfig,
  ): String {
    // A predetermined fare wins over any reservation type.
    if (order.fareType == FareType.Predetermined) {
      return resources.getString(ResourceIds.fareTypePredetermined)
    } else {
      if (isReserve(order) && reserveOrder != null) {
        // 定額予約時は 定額 を表示する
        val reserveTypeId = reserveOrder.reserveTypeId
        // If the reservation's type ID is not found in the launch config, it is treated as not
        // flat-rate, and the variable-fare label is used.
        val isFlatRateType = reserveLaunchConfig.global.reserveTypes.findType(reserveTypeId)
          ?.isFlatRate == true
        if (isFlatRateType) {
          return resources.getString(ResourceIds.fareTypeFlatRate)
        }
      }
      return resources.getString(ResourceIds.fareTypeVariable)
    }
  }
}
