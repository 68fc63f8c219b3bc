/*
 * Wraps one order with its address, optional reserve order, two receipt-link statuses, QR payment
 * types and expense account link, and derives the fee, discount, label and visibility values shown
 * for a history entry. Cancellation logic splits on whether reserveOrder is present: normal
 * cancels use the car's cancel fee and collection status, while reserved cancels add up the
 * reserve order's system fee, coupon fee and system-fee discounts, gated by payment status. Lazy
 * properties are computed once per instance from the immutable constructor properties, while plain
 * getters are recomputed on every read. writeToParcel and the nested Creator must keep the same
 * field order and 0/1 presence flags.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.OrderAddress
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentStatus
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.SubscriptionDiscountType
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.expense.ReceiptLinkStatus
import jp.soldario.userapp.domain.model.qr.QrPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.domain.qr.QrPaymentTypeMapper
import app.di2.ResourceIds
import app.core.StringResources
import kotlinx.parcelize.parcelableCreator

/**
 * Only order and orderAddress are required; the defaults mean no reserve order, both link statuses
 * NOT_LINK, no QR payment types and no account link.
 */
class HistoryOrderData(
    val order: OrderModel,
    val orderAddress: OrderAddress,
    val reserveOrder: ReserveOrder? = null,
    val concurStatus: ReceiptLinkStatus = ReceiptLinkStatus.NOT_LINK,
    val moneyforwardStatus: ReceiptLinkStatus = ReceiptLinkStatus.NOT_LINK,
    val qrPaymentTypes: List<QrPaymentType> = emptyList(),
    val expenseServiceAccountLink: ExpenseServiceAccountLink? = null,
) : Parcelable {

    /**
     * Produced by reasonForCancelFee: DueToAfterConfirmation comes from USER_CANCEL, DueToNoShow
     * from OPERATOR_CANCEL or QR_CANCEL with a BY_USER reason code.
     */
    enum class ReasonForCancelFee {
        DueToAfterConfirmation,
        DueToNoShow,
    }

    private val car by lazy { order.car }
    private val isQrPayment: Boolean
        get() = order.isQrPayment
    private val isRingoPass: Boolean
        get() = order.isRingoPass
    val isCancel by lazy { order.orderStatus.isCancel() }
    /**
     * True when the car status reports a cancellation by the operator; displayName and
     * paymentVisibility use it to decide whether callCenterTel is used.
     */
    private val hasCustomName: Boolean
        get() = order.car.carStatus.isCancelledByOperator()
    private val isPrepaidCancel: Boolean
        get() = order.car.carStatus.isUserCancel
    /**
     * False whenever there is no reserve order or the status is QR_CANCEL. USER_CANCEL needs the
     * fee unless payment status is WILL_CANCEL_REFUND or CANCEL_REFUNDED; OPERATOR_CANCEL needs it
     * only with a BY_USER reason code and the same payment-status check.
     */
    val needCollectReservedCancelFee: Boolean by lazy {
        when {
            reserveOrder == null -> false
            car.carStatus == CarStatus.USER_CANCEL ->
                needsReservedCancelFee(reserveOrder.paymentStatus)
            car.carStatus == CarStatus.OPERATOR_CANCEL &&
                    car.cancelReasonCode == CancelReasonCode.BY_USER &&
                    needsReservedCancelFee(reserveOrder.paymentStatus) -> true
            else -> false
        }
    }
    /**
     * Without a reserve order, the car must be in a cancel status, with collection enabled, the
     * fee COLLECTED and a payment method other than BILLING or NO_AGENT; a null method gives
     * false. With a reserve order, the fee must be needed, not paid by BILLING, and carry no
     * coupon and no system-fee discount.
     */
    private val canIssueCancelReceipt: Boolean by lazy {
        if (reserveOrder == null) {
            isCancelCarStatus(car.carStatus) && car.isCancelFeeCollect == true
                    && car.collectedCancelFee == CollectedCancelFee.COLLECTED
                    && car.cancelFeePaymentMethod?.let { isIssuableReceiptMethod(it) } == true
        } else {
            needCollectReservedCancelFee &&
                    car.actualPaymentMethod != OrderPaymentType.BILLING &&
                    reserveOrder.couponReserveDiscountFee == null &&
                    systemFeeDiscountForReserved.isNullOrEmpty()
        }
    }
    /**
     * A null collection flag or status gives false. getFeeText uses this to choose the caller's
     * unpaid format; only BEFORE and COLLECTING count as unpaid.
     */
    val isCancelOrderAndUnpaidFee: Boolean by lazy {
        isCancel
                && order.reserveCode == ReserveCode.NORMAL
                && car.isCancelFeeCollect == true
                && car.collectedCancelFee?.let { isUnpaidCancelFeeStatus(it) } == true
    }
    /**
     * Null for orders that are not cancelled and for every reserved order, so cancelFee and
     * getFeeText fall through to the reserve calculation. Status BEFORE, COLLECTING or COLLECTED
     * returns car.cancelFee and throws if it is null. Collection disabled or FAILURE gives 0. A
     * null collection flag gives null.
     */
    private val cancelFeeOnlyWhenNormalCancel: Int? by lazy {
        when {
            !isCancel || reserveOrder != null -> null
            car.isCancelFeeCollect == true
                    && car.collectedCancelFee?.let { hasFeeStatus(it) } == true
                    -> requireNotNull(car.cancelFee)
            car.isCancelFeeCollect == false
                    || car.collectedCancelFee == CollectedCancelFee.FAILURE
                    -> 0
            else -> null
        }
    }
    val cancelFee: Int? by lazy {
        if (isCancel) {
            // Any non-null normal-cancel value wins, including 0; only null reaches the reserve
            // branch, and a non-reserved order that reaches it gets 0 because
            // needCollectReservedCancelFee is false.
            cancelFeeOnlyWhenNormalCancel ?: when {
                !needCollectReservedCancelFee -> 0
                else -> {
                    // Example: system fee 500, no coupon fee and an empty discount list give 500 +
                    // 0 + 0 = 500.
                    val reserveOrder = requireNotNull(reserveOrder)
                    (reserveOrder.systemFee.getAmount()
                            + (reserveOrder.couponReserveDiscountFee?.getAmountValue() ?: 0)
                            + (systemFeeDiscountForReserved?.sumOf { it.discountFee.rawValue } ?: 0))
                }
            }
        } else {
            null
        }
    }
    /**
     * Null for orders that are not cancelled; otherwise the fee is formatted with the yen prefix.
     */
    val cancelFeeText by lazy { cancelFee?.let { formatPrice(it) } }
    /**
     * Unlike the properties above, this reads order.car directly.
     */
    val reasonForCancelFee: ReasonForCancelFee? by lazy {
        order.car.let { car ->
            val hasCancelFee by lazy {
                if (reserveOrder != null
                    || car.isCancelFeeCollect != true
                    || car.collectedCancelFee == CollectedCancelFee.FAILURE
                ) {
                    reserveOrder?.paymentStatus?.let { needsReservedCancelFee(it) } == true
                } else {
                    true
                }
            }
            when (car.carStatus) {
                CarStatus.USER_CANCEL -> {
                    if (hasCancelFee) ReasonForCancelFee.DueToAfterConfirmation else null
                }
                CarStatus.OPERATOR_CANCEL,
                CarStatus.QR_CANCEL -> {
                    if (car.cancelReasonCode == CancelReasonCode.BY_USER
                        && hasCancelFee
                    ) {
                        ReasonForCancelFee.DueToNoShow
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
    /**
     * Reads order.isCash; when true and the order is not cancelled, the fee text is blank or
     * replaced by a resource string.
     */
    private val isFareFree
        get() = order.isCash
    val isReserved
        get() = order.reserveCode == ReserveCode.RESERVE
    /**
     * A coupon history exists but no discount price has been set on the order yet.
     */
    val isPendingPayment
        get() = order.couponHistoryId != null && order.couponDiscountPrice == null
    val hasReserveFee
        get() = order.couponHistoryId != null
                || (isReserved && reserveOrder?.couponHistoryId != null)
    /**
     * False without a reserve order. It is true for SYSTEM_PAID, WILL_CANCEL_REFUND and
     * CANCEL_REFUND_FAILURE.
     */
    private val isRefundDone: Boolean
        get() = reserveOrder?.paymentStatus?.let {
            it == PaymentStatus.SYSTEM_PAID
                    || it == PaymentStatus.WILL_CANCEL_REFUND
                    || it == PaymentStatus.CANCEL_REFUND_FAILURE
        } == true
    private val isCarPriceSet
        get() = order.isBilling
    /**
     * Sums every subscription discount of any type, but only for reserved orders. Example: entries
     * of 100 and 200 give 300; non-reserved orders get 0.
     */
    private val discountCurrency
        get() = Currency(
            when {
                isReserved -> reserveOrder?.subscriptionDiscountList?.sumOf {
                    it.discountFee.rawValue
                } ?: 0
                else -> 0
            }
        )
    /**
     * The order's own coupon discount price takes priority over the reserve coupon fee.
     */
    private val couponDiscountType: CouponDiscountType
        get() = when {
            order.couponDiscountPrice != null -> CouponDiscountType.FARE_DISCOUNT
            isReserved && reserveOrder?.couponReserveDiscountFee != null ->
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
            else -> CouponDiscountType.UNKNOWN
        }
    /**
     * The order's coupon discount price if set; otherwise the reserve coupon amount for reserved
     * orders; otherwise 0.
     */
    private val fareDiscount
        get() = order.couponDiscountPrice
            ?: if (order.couponDiscountPrice == null && isReserved) {
                reserveOrder?.couponReserveDiscountFee?.getAmountValue() ?: 0
            } else {
                0
            }
    /**
     * Only the subscription part is clamped at 0. Example: fareDiscount 500 and subscription total
     * -100 give 500.
     */
    private val totalDiscount
        get() = fareDiscount + discountCurrency.rawValue.coerceAtLeast(0)
    /**
     * Shows a negative price even when fareDiscount is 0.
     */
    val discountDisplay
        get() = Text.of(formatNegativePrice(fareDiscount))
    val discountLabel
        get() = when (couponDiscountType) {
            CouponDiscountType.FARE_DISCOUNT ->
                Text.fromResource(ResourceIds.fareDiscountLabel)
            CouponDiscountType.RESERVE_SYSTEM_FEE_FREE ->
                Text.fromResource(ResourceIds.reserveSystemFeeFreeLabel)
            CouponDiscountType.UNKNOWN -> Text.empty()
        }
    /**
     * Shows "-" unless the subscription discount total is positive.
     */
    val fareDisplay
        get() = Text.of(
            if (discountCurrency.rawValue > 0) {
                formatNegativePrice(discountCurrency.rawValue)
            } else {
                "-"
            }
        )
    /**
     * Null without a reserve order. Otherwise it is system fee + coupon amount + subscription
     * discount total; for example 500 + 0 + 300 gives 800.
     */
    private val totalAmount: Int?
        get() {
            val systemFee: Int = reserveOrder?.systemFee?.getAmount() ?: 0
            val couponFee: Int = reserveOrder?.couponReserveDiscountFee?.getAmountValue() ?: 0
            val currency: Int = discountCurrency.rawValue
            return if (reserveOrder != null) {
                (systemFee + couponFee + currency)
            } else {
                null
            }
        }
    /**
     * For QR payments the display names come from the mapper for the car's actual settlement type,
     * and a null result gives empty text.
     */
    val titleDisplay
        get() = when {
            isQrPayment -> QrPaymentTypeMapper.findPaymentTypeDisplayNames(
                qrPaymentTypes, order.car.actualSettlementType
            )?.toText() ?: Text.empty()
            isRingoPass -> Text.fromResource(ResourceIds.ringoPassTitle)
            else -> Text.empty()
        }
    /**
     * Uses callCenterTel only when hasCustomName holds and that number is not blank; every other
     * case shows salesOfficeTel.
     */
    val displayName: Text
        get() {
            val orderTel: String = order.car.callCenterTel
            val companyTel: String = order.car.salesOfficeTel
            return when {
                hasCustomName && !orderTel.isBlank() -> orderTel
                else -> companyTel
            }.let { Text.of(it) }
        }
    /**
     * For cancelled orders the result is the coupon amount, else the system-fee discount sum, else
     * null, and totalFare is ignored.
     */
    private val totalFee: Int?
        get() {
            val fare: Int = totalAmount ?: 0
            return when {
                isCancel -> {
                    val cancelFee = reserveOrder?.couponReserveDiscountFee
                    val discounts = systemFeeDiscountForReserved
                    when {
                        cancelFee != null -> cancelFee.getAmountValue()
                        !discounts.isNullOrEmpty() -> discounts.sumOf { it.discountFee.rawValue }
                        else -> null
                    }
                }
                // A reserved order whose refund is done adds totalAmount to totalFare (null counts
                // as 0). Example: 800 + 3000 gives 3800.
                isReserved -> when (reserveOrder) {
                    null -> null
                    else -> when {
                        (isRefundDone) -> fare + (order.totalFare ?: 0)
                        else -> order.totalFare
                    }
                }
                else -> order.totalFare
            }
        }
    /**
     * Only SYSTEM_FEE_DISCOUNT entries are kept. It is null without a reserve order or list and
     * empty when nothing matches; callers treat both cases alike through isNullOrEmpty or ?: 0.
     */
    private val systemFeeDiscountForReserved by lazy {
        reserveOrder?.subscriptionDiscountList?.filter {
            it.type == SubscriptionDiscountType.SYSTEM_FEE_DISCOUNT
        }
    }

    val isConcurLinked: Boolean
        get() = concurStatus.isError
                && expenseServiceAccountLink?.concurLinkStatus?.isLinkedOrExpired == true
    val isConcurNotLinked: Boolean
        get() = !concurStatus.isNotLinked
                && expenseServiceAccountLink?.concurLinkStatus?.isLinkedOrExpired == true
    val isMoneyforwardLinked: Boolean
        get() = moneyforwardStatus.isError
                && expenseServiceAccountLink?.moneyfowardLinkStatus?.isLinkedOrExpired == true
    val isMoneyforwardNotLinked: Boolean
        get() = !moneyforwardStatus.isNotLinked
                && expenseServiceAccountLink?.moneyfowardLinkStatus?.isLinkedOrExpired == true
    /**
     * True if either status reports an error, regardless of the account link.
     */
    val isReceiptLinkError: Boolean
        get() = concurStatus.isError || moneyforwardStatus.isError

    /**
     * Wraps the whole text in one strikethrough span; the exclusive flags mean that text inserted
     * at either edge is not struck through.
     */
    private fun CharSequence.strikeThrough(): CharSequence {
        val ss = SpannableString(this)
        ss.setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Prefixes a minus and the fullwidth yen sign; the digits come from Currency's string form.
     */
    private fun formatNegativePrice(price: Int) = "-\uffe5" + Currency(price)

    private fun formatPrice(price: Int) = "\uffe5" + Currency(price)

    /**
     * A fare-free order that is not cancelled gets a resource string; all others get getFeeText
     * without an unpaid format, so the unpaid branch is skipped.
     */
    fun getLocalizedFeeText(resources: StringResources): String {
        return if (!isCancel && isFareFree) {
            resources.getString(ResourceIds.feeTextForFareFree)
        } else {
            getFeeText(null)
        }
    }

    /**
     * Branch order matters: an unpaid cancel with a formatter is checked first, then any cancel,
     * then the blank cases, and only then the discounted total.
     */
    fun getFeeText(unpaidFormat: ((Int) -> String)? = null): String {
        return when {
            unpaidFormat != null && isCancelOrderAndUnpaidFee -> {
                unpaidFormat(requireNotNull(order.car.cancelFee))
            }
            isCancel -> {
                formatPrice(
                    cancelFeeOnlyWhenNormalCancel
                        ?: if (needCollectReservedCancelFee) {
                            // Unlike cancelFee, this adds only the system fee, without coupon or
                            // discount amounts.
                            requireNotNull(reserveOrder).systemFee.getAmount()
                        } else {
                            0
                        }
                )
            }
            isReserved && reserveOrder == null -> ""
            isFareFree -> ""
            else -> totalFee?.let {
                // Example: totalFee 3000, fareDiscount 500 and subscription total 200 give 2300; a
                // negative result is shown as 0.
                formatPrice((it - totalDiscount).coerceAtLeast(0))
            } ?: ""
        }
    }

    /**
     * Only reserved orders that are not cancelled show an amount: totalAmount once the refund is
     * done, otherwise a zero price.
     */
    fun getCancelFeeAmountText(): String {
        return when {
            !isReserved -> "-"
            !isCancel -> {
                if (isRefundDone) {
                    totalAmount?.let { formatPrice(it) } ?: ""
                } else {
                    formatPrice(0)
                }
            }
            else -> "-"
        }
    }

    /**
     * Shows the order's formatted fare only for orders that are neither cancelled nor fare-free.
     */
    fun getCancelFeeDisplayTitleText(): String {
        return when {
            !isCancel && !isFareFree -> order.getFormattedFareWithoutSpecialChars()
            else -> "-"
        }
    }

    /**
     * Cancelled orders depend on canIssueCancelReceipt. Others need a non-cash order or a done
     * refund, and order.isBilling must be false.
     */
    val isDisplayRequired
        get() = if (isCancel) {
            canIssueCancelReceipt
        } else {
            (!isFareFree || isRefundDone) && !isCarPriceSet
        }

    /**
     * Shows totalFee struck through, or empty text when it is null.
     */
    val discountedPriceDisplay
        get() = totalFee?.let { Text.of(formatPrice(it).strikeThrough()) } ?: Text.empty()

    val systemFeeVisibility
        get() = visibilityOrGone(discountCurrency.rawValue > 0)

    /**
     * Hidden for cancelled orders, for car statuses reporting a user cancel, and for
     * operator-cancelled cars whose callCenterTel is blank.
     */
    val paymentVisibility
        get() = visibilityOrGone(!isCancel
                && !isPrepaidCancel
                && !(hasCustomName && order.car.callCenterTel.isBlank())
                )

    /**
     * Fare-free orders are always hidden. Cancelled orders are shown only with a reserve coupon
     * fee or a system-fee discount. Others are shown when a reserve fee exists and payment is not
     * pending, or when the subscription discount is positive.
     */
    val visibilityFlag
        get() = when {
            isFareFree -> View.GONE
            isCancel -> visibilityOrGone(
                    reserveOrder?.couponReserveDiscountFee != null
                            || !systemFeeDiscountForReserved.isNullOrEmpty()
                    )
            else -> visibilityOrGone(
                    (hasReserveFee && !isPendingPayment)
                            || discountCurrency.rawValue > 0
                    )
        }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the order, the address, a 0/1 flag with the reserve order, the two enum names, the QR
     * type count with each entry, and a 0/1 flag with the account link. Creator.createFromParcel
     * must read them in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        order.writeToParcel(out, flags)
        orderAddress.writeToParcel(out, flags)
        when (reserveOrder) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                reserveOrder.writeToParcel(out, flags)
            }
        }
        out.writeString(concurStatus.name)
        out.writeString(moneyforwardStatus.name)
        out.writeInt(qrPaymentTypes.size)
        qrPaymentTypes.forEach { it.writeToParcel(out, flags) }
        when (expenseServiceAccountLink) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                expenseServiceAccountLink.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Compares the seven constructor properties only; lazily cached values are derived from them
     * and are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryOrderData) return false

        if (order != other.order) return false
        if (orderAddress != other.orderAddress) return false
        if (reserveOrder != other.reserveOrder) return false
        if (concurStatus != other.concurStatus) return false
        if (moneyforwardStatus != other.moneyforwardStatus) return false
        if (qrPaymentTypes != other.qrPaymentTypes) return false
        if (expenseServiceAccountLink != other.expenseServiceAccountLink) return false

        return true
    }

    /**
     * Combines the same seven properties with multiplier 31, with 0 for null optional values, so
     * it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + orderAddress.hashCode()
        result = 31 * result + (reserveOrder?.hashCode() ?: 0)
        result = 31 * result + concurStatus.hashCode()
        result = 31 * result + moneyforwardStatus.hashCode()
        result = 31 * result + qrPaymentTypes.hashCode()
        result = 31 * result + (expenseServiceAccountLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryOrderData(order=" + order + ", orderAddress=" + orderAddress +
                ", reserveOrder=" + reserveOrder + ", concurStatus=" + concurStatus +
                ", moneyforwardStatus=" + moneyforwardStatus + ", qrPaymentTypes=" + qrPaymentTypes +
                ", expenseServiceAccountLink=" + expenseServiceAccountLink + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryOrderData> = Creator()

        private val UNPAID_CANCEL_FEE_STATUS by lazy {
            listOf(CollectedCancelFee.BEFORE, CollectedCancelFee.COLLECTING)
        }

        /**
         * BEFORE, COLLECTING and COLLECTED all count as having a fee, so
         * cancelFeeOnlyWhenNormalCancel returns the car's fee for them.
         */
        private val STATUS_THAT_HAS_FEE by lazy {
            UNPAID_CANCEL_FEE_STATUS + CollectedCancelFee.COLLECTED
        }

        private val CANCEL_PAYMENT_METHODS_CANNOT_ISSUE_RECEIPT by lazy {
            listOf(CancelFeePaymentMethod.BILLING, CancelFeePaymentMethod.NO_AGENT)
        }

        /**
         * With either status the reserved cancel fee is not collected; needsReservedCancelFee
         * negates membership in this list.
         */
        private val PAYMENT_STATUS_NOT_NEED_RESERVED_CANCEL_FEE by lazy {
            listOf(PaymentStatus.WILL_CANCEL_REFUND, PaymentStatus.CANCEL_REFUNDED)
        }

        private val CANCEL_CAR_STATUS by lazy {
            listOf(CarStatus.USER_CANCEL, CarStatus.OPERATOR_CANCEL, CarStatus.QR_CANCEL)
        }

        private fun isIssuableReceiptMethod(method: CancelFeePaymentMethod): Boolean =
            !CANCEL_PAYMENT_METHODS_CANNOT_ISSUE_RECEIPT.contains(method)

        private fun hasFeeStatus(fee: CollectedCancelFee): Boolean =
            STATUS_THAT_HAS_FEE.contains(fee)

        private fun needsReservedCancelFee(status: PaymentStatus): Boolean =
            !PAYMENT_STATUS_NOT_NEED_RESERVED_CANCEL_FEE.contains(status)

        private fun isCancelCarStatus(carStatus: CarStatus): Boolean {
            return carStatus in CANCEL_CAR_STATUS
        }

        private fun isUnpaidCancelFeeStatus(fee: CollectedCancelFee): Boolean {
            return fee in UNPAID_CANCEL_FEE_STATUS
        }
    }

    /**
     * Reads values in the order that writeToParcel writes them; a 0 flag means null, and any other
     * value means an object follows.
     */
    class Creator : Parcelable.Creator<HistoryOrderData> {
        override fun createFromParcel(parcel: Parcel): HistoryOrderData {
            val order = parcelableCreator<OrderModel>().createFromParcel(parcel)
            val orderAddress = OrderAddress.CREATOR.createFromParcel(parcel)
            val reserveOrder = when (parcel.readInt()) {
                0 -> null
                else -> ReserveOrder.CREATOR.createFromParcel(parcel)
            }
            // valueOf throws on a name that is not a ReceiptLinkStatus constant, and !! throws if
            // the string is null.
            val concurStatus = ReceiptLinkStatus.valueOf(parcel.readString()!!)
            val moneyforwardStatus = ReceiptLinkStatus.valueOf(parcel.readString()!!)
            val qrPaymentTypeCount = parcel.readInt()
            // Presized to the written count, then filled by reading exactly that many entries so
            // that the parcel position lines up for the account link.
            val qrPaymentTypes = ArrayList<QrPaymentType>(qrPaymentTypeCount).also { qrPaymentTypes ->
                repeat(qrPaymentTypeCount) {
                    qrPaymentTypes.add(QrPaymentType.CREATOR.createFromParcel(parcel))
                }
            }
            val expenseServiceAccountLink = when (parcel.readInt()) {
                0 -> null
                else -> ExpenseServiceAccountLink.CREATOR.createFromParcel(parcel)
            }
            return HistoryOrderData(
                order,
                orderAddress,
                reserveOrder,
                concurStatus,
                moneyforwardStatus,
                qrPaymentTypes,
                expenseServiceAccountLink
            )
        }

        override fun newArray(size: Int): Array<HistoryOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
