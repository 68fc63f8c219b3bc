/*
 * Loads the stored order's ride receipt and turns it into display-ready text, visibilities and
 * icons for the receipt screen. The screen reads that data from a StateFlow, while loading
 * progress and failure arrive as one-shot events on a SharedFlow. Construction starts the first
 * load through init, so state holds a default ReceiptUiState until a load succeeds. The remaining
 * methods each launch one call in viewModelScope, or cancel a notification, without changing
 * state.
 */
package jp.soldario.userapp.view.ride_receipt.view_model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import jp.soldario.userapp.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.notification.NotificationId
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import jp.soldario.userapp.view.ride_receipt.RideReceiptState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import receipt2.RideReceiptModel
import receipt.ui.ReceiptUiState
import timber.log.Timber
import app.order.RideReceiptActivityUseCase
import java.util.Locale

/**
 * packageName is supplied by the caller through Factory.create; the use case, application context
 * and analytics tracker are injected.
 */
class RideReceiptActivityViewModel @AssistedInject constructor(
    @Assisted private val packageName: String,
    private val useCase: RideReceiptActivityUseCase,
    @ApplicationContext
    private val context: Context,
    private val analyticsEventEmitter: AnalyticsTracker
) : ViewModel() {

    /**
     * Callers create this ViewModel through this factory so they can pass packageName at creation
     * time.
     */
    @AssistedFactory
    interface Factory {
        fun create(packageName: String): RideReceiptActivityViewModel
    }

    /**
     * Only updateState writes this, and only after a successful load, so a failed load leaves the
     * previous or default content in place.
     */
    private val mutableState = MutableStateFlow(ReceiptUiState())
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * stored, so Loading and Empty reach only active collectors.
     */
    private val eventChannel = MutableSharedFlow<RideReceiptState>()
    val events = eventChannel.asSharedFlow()

    /**
     * Built from the application context, so it does not hold a reference to an Activity.
     */
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Fetching begins as soon as the ViewModel is created; calling load again later runs the whole
     * sequence again.
     */
    init {
        load()
    }

    /**
     * Cancels only the notification posted under NotificationId.DEFAULT; notifications with other
     * ids stay.
     */
    fun cancelNotification() {
        notificationManager.cancel(NotificationId.DEFAULT.id)
    }

    /**
     * Asks the use case to refresh order status only; it neither reloads the receipt nor touches
     * state.
     */
    fun resetRideReceipt() {
        viewModelScope.launch {
            useCase.refreshOrderStatus()
        }
    }

    /**
     * The order number is read when the rating is sent; with no stored order, an OrderNo built
     * from an empty raw value is tracked instead.
     */
    fun setDriverRate(rate: Int) {
        viewModelScope.launch {
            analyticsEventEmitter.trackDriverRating(rate, useCase.loadOrder()?.orderNo ?: OrderNo(rawValue = ""))
        }
    }

    /**
     * Rebuilds every receipt field in a single update, so collectors never see a mix of old and
     * new values.
     */
    private fun updateState(receiptModel: RideReceiptModel, paymentMethodChangedText: String) {
        mutableState.update {
            it.copy(
                thanksForUsingText = context.getString(R.string.ride_receipt_title_thanks,
                    receiptModel.subCompanyName),
                fareType = receiptModel.fareType,
                taxiFare = when (receiptModel.actualPaymentMethod) {
                    // Cash and either-payment orders show a dash instead of a taxi fare.
                    OrderPaymentType.CASH, OrderPaymentType.EITHER -> "-"
                    // For example, a taxiFare of 12345 becomes "￥12,345", because Locale.JAPAN
                    // adds comma grouping.
                    OrderPaymentType.CREDIT_CARD, OrderPaymentType.APPLE_PAY, OrderPaymentType.QR, OrderPaymentType.RINGO_PASS, OrderPaymentType.CAB_CARD, OrderPaymentType.BILLING -> "￥${
                        String.format(Locale.JAPAN, "%,d", receiptModel.taxiFare)}"
                    null -> "-"
                },
                systemFee = receiptModel.systemFee?.let {
                    val price = it.toInt()
                    if (price == 0) "￥0" else "￥${Currency(rawValue = price)}"
                } ?: run { "-" },
                orderNo = receiptModel.orderNo.toString(),
                isDiscountAppliedVisibility = visibilityOrGone(receiptModel.isDiscountApplied),
                totalFareBeforeDiscountTextVisibility = if (receiptModel.actualPaymentMethod == OrderPaymentType.CASH) {
                    View.GONE
                } else {
                    visibilityOrGone((receiptModel.isDiscountApplied && !receiptModel.isDiscountCanceled) || receiptModel.subscriptionDiscountPrice > 0)
                },
                couponDiscountType = receiptModel.couponDiscountType ?: "",
                couponDiscountPrice = "-￥${Currency(rawValue = receiptModel.couponDiscountPrice)}",
                totalFareBeforeDiscount = receiptModel.totalFareBeforeDiscount?.let {
                    val priceBeforeDiscount = it.toInt()
                    // The strike runs over the whole text, from 0 to length; EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge unstruck. A null pre-discount total gives
                    // an empty SpannableString.
                    SpannableString("￥${Currency(rawValue = priceBeforeDiscount)}").apply {
                        setSpan(
                            /* what = */
                            StrikethroughSpan(),
                            /* start = */
                            0,
                            /* end = */
                            length,
                            /* flags = */
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } ?: run { SpannableString("") },
                totalFare = if (receiptModel.actualPaymentMethod == OrderPaymentType.CASH) {
                    context.getString(R.string.common_discount_calculation_none)
                } else {
                    receiptModel.totalFare?.let {
                        val totalPrice = it.toInt()
                        "￥${Currency(rawValue = totalPrice)}"
                    } ?: run { "" }
                },
                isDiscountCanceled = receiptModel.isDiscountCanceled,
                paymentTypeText = when (receiptModel.actualPaymentMethod) {
                    // Apple Pay and cab card share the credit card label.
                    OrderPaymentType.APPLE_PAY, OrderPaymentType.CREDIT_CARD, OrderPaymentType.CAB_CARD -> context.getString(
                        R.string.common_credit_card)
                    OrderPaymentType.CASH, OrderPaymentType.EITHER -> context.getString(R.string.common_cash)
                    OrderPaymentType.QR -> context.getString(R.string.common_payment_code)
                    OrderPaymentType.RINGO_PASS -> context.getString(R.string.common_ringo_pass)
                    OrderPaymentType.BILLING -> context.getString(R.string.common_billing_card)
                    null -> ""
                },
                isPaymentMethodChanged = receiptModel.isPaymentMethodChanged,
                paymentMethodChangedText = paymentMethodChangedText,
                subscriptionDiscountVisibility = visibilityOrGone(receiptModel.subscriptionDiscountPrice > 0),
                subscriptionDiscountPrice = if (receiptModel.subscriptionDiscountPrice > 0) "-￥${
                    Currency(rawValue = receiptModel.subscriptionDiscountPrice)
                }" else "-",
                qrPaymentIconUrl = receiptModel.qrPaymentIconUrl,
                cashlessIconVisibility = visibilityOrInvisible(receiptModel.actualPaymentMethod != OrderPaymentType.CASH),
                paymentImage = when (val brand = CreditCardBrand.fromBrandName(value = receiptModel.cardBrand)) {
                    CreditCardBrand.JCB, CreditCardBrand.VISA, CreditCardBrand.MASTERCARD, CreditCardBrand.AMERICAN_EXPRESS, CreditCardBrand.DINERS_CLUB, CreditCardBrand.DISCOVER_CARD -> brand.toIcon()
                    CreditCardBrand.OTHER -> {
                        when (receiptModel.actualPaymentMethod) {
                            OrderPaymentType.APPLE_PAY -> ImageSource.Res(
                                resId = R.drawable.ic_order_detail_payment_apple_pay)
                            OrderPaymentType.CAB_CARD -> ImageSource.Res(resId = R.drawable.img_cab_card_logo)
                            else -> brand.toIcon()
                        }
                    }
                },
                cardDataVisibility = visibilityOrGone(receiptModel.actualPaymentMethod == OrderPaymentType.CREDIT_CARD || receiptModel.actualPaymentMethod == OrderPaymentType.CAB_CARD),
                applePayImageVisibility = visibilityOrGone(receiptModel.actualPaymentMethod == OrderPaymentType.APPLE_PAY),
                qrPaymentImageVisibility = visibilityOrGone(receiptModel.actualPaymentMethod == OrderPaymentType.QR),
                ringoImageImageVisibility = visibilityOrGone(receiptModel.actualPaymentMethod == OrderPaymentType.RINGO_PASS),
                maskedCardNumber = receiptModel.maskedCardNumber,
                reserveOrderVisibility = visibilityOrGone(receiptModel.isReserveOrder),
                concurLinkedVisibility = visibilityOrGone(receiptModel.isConcurLinked),
                moneyforwardLinkedVisibility = visibilityOrGone(receiptModel.isMoneyForwardLinked),
                companyInfoText = receiptModel.displayCompanyName,
                salesOfficeTel = receiptModel.salesOfficeTel
            )
        }
    }

    /**
     * The event order is always Loading(true), then either a state update or Empty, then
     * Loading(false).
     */
    fun load() {
        viewModelScope.launch {
            eventChannel.emit(RideReceiptState.Loading(true))
            // A missing stored order throws IllegalStateException inside the guarded block, so it
            // shows Empty like any other failure here.
            // Loading the order, fetching the receipt, checkOrder and refreshReserveOrders are all
            // guarded. A failure in checkOrder or refreshReserveOrders drops the fetched receipt and
            // shows Empty, even though the receipt itself loaded.
            runCatching {
                val order = checkNotNull(useCase.loadOrder())
                val receipt = useCase.getRideReceipt(order.orderNo)
                // The changed-payment text is resolved against resources here, so updateState
                // receives a plain String.
                val paymentMethodChangedText = order.paymentMethodChangedText.resolve(context.resources).toString()
                useCase.checkOrder(order.orderNo)
                useCase.refreshReserveOrders()
                // The pair carries both results out of the guarded block, and onSuccess
                // destructures them.
                receipt to paymentMethodChangedText
            }.onSuccess { (receipt, paymentMethodChangedText) ->
                updateState(receipt, paymentMethodChangedText)
            }.onFailure {
                Timber.d(it)
                eventChannel.emit(RideReceiptState.Empty.INSTANCE)
            }
            // This runs after either branch, because runCatching catches the failure, so the
            // loading indicator is always turned off.
            eventChannel.emit(RideReceiptState.Loading(false))
        }
    }
}
