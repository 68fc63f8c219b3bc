/*
 * Turns one HistoryOrderData into the values a ride-history row binds: text, resource ids, colours
 * and View visibility constants. Most fields are lazy and read the wrapped data on first access.
 * The annotated resource-id fields are set during construction, and the functions that take a
 * Context resolve those ids into strings, colours and drawables. The cancel flag and the
 * unpaid-cancel-fee flag drive most choices, switching labels, icons, colours and which views are
 * shown.
 */
package jp.soldario.userapp.view.history.ui_model

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.util.extentions.visibilityOrGone

data class RideHistoryItemUiModel(
    val historyOrderData: HistoryOrderData
) {

    val isCancel by lazy {
        historyOrderData.isCancel
    }
    val isExpenseLinkError by lazy {
        historyOrderData.isReceiptLinkError
    }

    /**
     * Holds historyOrderData.isConcurNotLinked unchanged, and concurVisibility and
     * linkTitleVisibility pass it on; isMoneyForwardLinked copies isMoneyforwardNotLinked the same
     * way.
     */
    val isConcurLinked by lazy {
        historyOrderData.isConcurNotLinked
    }
    val isMoneyForwardLinked by lazy {
        historyOrderData.isMoneyforwardNotLinked
    }

    val isCancelOrderAndUnpaidFee by lazy {
        historyOrderData.isCancelOrderAndUnpaidFee
    }

    val dateTime by lazy {
        historyOrderData.order.formattedOrderDateTime
    }

    val departureAddress by lazy {
        historyOrderData.orderAddress.departureAddress
    }

    /**
     * A cancelled order gives an empty destination, whatever address is stored.
     */
    val destinationAddress by lazy {
        if (isCancel) "" else historyOrderData.orderAddress.destinationAddress
    }

    /**
     * Uses the unpaid-cancel-fee flag, so the fee colour marks a cancelled order whose fee is
     * still unpaid.
     */
    @ColorRes
    val priceColorResId: Int =
        if (historyOrderData.isCancelOrderAndUnpaidFee) R.color.price_unpaid_fee else R.color.text_default

    @StringRes
    val fareTypeResId: Int =
        if (historyOrderData.order.fareType.isPredetermined) R.string.ride_history_header_text_predetermined_fare else R.string.ride_history_header_text_actual_fare

    /**
     * The formatting lambda gets the amount chosen by getFeeText, so which figure is shown
     * is decided there, not here.
     */
    fun price(context: Context): String {
        return historyOrderData.getFeeText { price ->
            context.getString(
                R.string.ride_history_header_text_price,
                "${Currency(price)}"
            )
        }
    }

    fun getPriceColor(context: Context): Int {
        return context.getColor(priceColorResId)
    }

    /**
     * Hidden for cancelled orders and for cash orders, so only non-cash rides that were not
     * cancelled show the fare type.
     */
    val fareTypeVisibility: Int by lazy {
        if (isCancel || historyOrderData.order.isCash) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    val linkTitleVisibility by lazy {
        visibilityOrGone(isConcurLinked || isMoneyForwardLinked)
    }

    val concurVisibility by lazy {
        visibilityOrGone(isConcurLinked)
    }

    val moneyForwardVisibility by lazy {
        visibilityOrGone(isMoneyForwardLinked)
    }

    /**
     * This and linkErrorVisibility get opposite values of isExpenseLinkError, so the two views
     * switch together.
     */
    val arrowVisibility by lazy {
        visibilityOrGone(!isExpenseLinkError)
    }

    val linkErrorVisibility by lazy {
        visibilityOrGone(isExpenseLinkError)
    }

    /**
     * Reads the lazy isCancelOrderAndUnpaidFee while the object is being built. This works only
     * because that delegate is declared above. Declared below, its delegate would still be
     * uninitialised here, and reading it would throw.
     */
    @StringRes
    val cancelStatusResId: Int =
        if (isCancelOrderAndUnpaidFee) R.string.ride_history_header_text_cancel_order_error else R.string.ride_history_header_text_cancel_order


    fun getCancelStatusText(context: Context): String {
        return context.getString(cancelStatusResId)
    }

    val cancelStatusLabelVisibility by lazy {
        visibilityOrGone(isCancel)
    }

    @DrawableRes
    val cancelStatusIconResId: Int =
        if (isCancelOrderAndUnpaidFee) R.drawable.ic_cancelled_with_warning else R.drawable.ic_cancelled

    fun getCancelStatusIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, cancelStatusIconResId)
    }


    @ColorRes
    val cancelStatusColorResId: Int =
        if (isCancelOrderAndUnpaidFee) R.color.cancel_status_unpaid_fee else R.color.cancel_status

    fun getCancelStatusColor(context: Context): Int {
        return ContextCompat.getColor(context, cancelStatusColorResId)
    }

    fun getFareTypeText(context: Context): String {
        return context.getString(
            fareTypeResId
        )
    }

}
