/*
 * Wraps one SubscriptionPayment and derives the texts, icon and View visibility flags that a
 * payment detail view needs each time a property is read, so nothing is cached and every value
 * follows the wrapped payment. Most properties branch on the payment's resultType or paymentType.
 * Texts come back as Text values: some from resources, some formatted only once resources are
 * supplied. Parcelling writes and reads only the wrapped payment, so the derived properties are
 * rebuilt after the object crosses a Parcel.
 */
package jp.soldario.userapp.domain.model.ui.history

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import app.booking.MaskedCardNumberFormatter

import jp.soldario.userapp.R

import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.SubscriptionPaymentError
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

import org.threeten.bp.format.DateTimeFormatter

data class SubscriptionPaymentHistoryDetail(val payment: SubscriptionPayment) : Parcelable {
    val timeText: Text
        get() {
            // Holds the payment's masked card number as formatted by MaskedCardNumberFormatter.
            return Text.factory.fromString(MaskedCardNumberFormatter.format(payment.maskedCardNumber))
        }

    val dateText: Text
        get() {
            // The pattern is looked up from dateTimeSpecificFormat only when the Text is resolved
            // with Resources, so it follows the current resource configuration.
            return Text.factory.fromFormatted(payment.dateTime) { resources, date ->
                val format = resources.getString(R.string.dateTimeSpecificFormat)
                date.format(DateTimeFormatter.ofPattern(format))
            }
        }

    val paymentIcon: ImageSource
        get() = when (payment.paymentType) {
            // Credit cards show their brand icon, while BILLING reaches the final else and shows
            // no image.
            SubscriptionPaymentType.CREDIT_CARD -> {
                // Icon of the card brand; no icon when the brand is missing
                when (payment.cardBrand) {
                    CreditCardBrand.AMERICAN_EXPRESS,
                    CreditCardBrand.DINERS_CLUB,
                    CreditCardBrand.DISCOVER_CARD,
                    CreditCardBrand.JCB,
                    CreditCardBrand.MASTERCARD,
                    CreditCardBrand.VISA,
                    CreditCardBrand.OTHER -> payment.cardBrand?.toIcon() ?: ImageSource.NoImage
                    else -> ImageSource.NoImage
                }
            }
            // CAB cards always use the fixed CAB_CARD brand image, whatever cardBrand the payment
            // stores.
            SubscriptionPaymentType.CAB_CARD -> CABCardBrand.CAB_CARD.toDisplay()
            // An UNKNOWN type still shows the default banner drawable rather than no image.
            SubscriptionPaymentType.UNKNOWN -> ImageSource.Res(R.drawable.banner_img_default_drivebacclim)
            else -> ImageSource.NoImage
        }

    val amountText: Text
        get() = when (payment.resultType) {
            // Only a successful payment shows its fee, placed as-is after the yen sign, so a fee
            // of 1200 reads "￥1200" with no grouping separator.
            SubscriptionPaymentResultType.SUCCESS -> Text.factory.fromString("￥${payment.fee}")
            // Every non-success result shows ￥0, whatever fee the payment carries.
            SubscriptionPaymentResultType.SYSTEM_FAILURE,
            SubscriptionPaymentResultType.UNKNOWN,
            SubscriptionPaymentResultType.USER_FAILURE,
            SubscriptionPaymentResultType.NOT_PAY -> Text.factory.fromString("￥0")
        }

    val resultMessage: Text
        get() = when (payment.resultType) {
            SubscriptionPaymentResultType.USER_FAILURE -> {
                // Only user failures look at the error code; toPaymentError maps it to one of four
                // errors, and CARD_GENERAL reuses the paymentNotes text also shown for system
                // failures.
                when (SubscriptionPaymentError.toPaymentError(payment.errorCode)) {
                    SubscriptionPaymentError.CARD_EXPIRED -> Text.factory.fromResource(R.string.cardExpiredMessage)
                    SubscriptionPaymentError.CARD_GENERAL -> Text.factory.fromResource(R.string.paymentNotes)
                    SubscriptionPaymentError.COMMON -> Text.factory.fromResource(R.string.genericCardErrorMessage)
                    SubscriptionPaymentError.OTHER -> Text.factory.fromResource(R.string.generalErrorMessage)
                }
            }
            SubscriptionPaymentResultType.SYSTEM_FAILURE, SubscriptionPaymentResultType.UNKNOWN -> Text.factory.fromResource(R.string.paymentNotes)
            // Successful and unpaid payments carry an empty message.
            SubscriptionPaymentResultType.SUCCESS, SubscriptionPaymentResultType.NOT_PAY -> Text.factory.empty()
        }

    val typeLabel: Text
        get() = when (payment.paymentType) {
            // CAB_CARD and UNKNOWN are labelled as credit cards too; only BILLING gets its own
            // label.
            SubscriptionPaymentType.CREDIT_CARD, SubscriptionPaymentType.CAB_CARD, SubscriptionPaymentType.UNKNOWN -> Text.factory.fromResource(R.string.creditCard)
            SubscriptionPaymentType.BILLING -> Text.factory.fromResource(R.string.billing)
        }

    /**
     * Appends paymentNo as plain digits to the rideNumber resource text, so paymentNo 42 adds
     * "42".
     */
    val subtitle: Text
        get() = Text.factory.fromResource(R.string.rideNumber).plus(Text.factory.fromString(payment.paymentNo.toString()))

    /**
     * Card details appear only for a successful payment that was not billed; every other result,
     * NOT_PAY included, hides them.
     */
    val cardVisibility: Int
        get() = when (payment.resultType) {
            SubscriptionPaymentResultType.SUCCESS ->
                when (payment.paymentType) {
                    SubscriptionPaymentType.BILLING -> View.GONE
                    SubscriptionPaymentType.CREDIT_CARD, SubscriptionPaymentType.CAB_CARD, SubscriptionPaymentType.UNKNOWN -> View.VISIBLE
                }
            SubscriptionPaymentResultType.SYSTEM_FAILURE,
            SubscriptionPaymentResultType.UNKNOWN,
            SubscriptionPaymentResultType.USER_FAILURE,
            SubscriptionPaymentResultType.NOT_PAY -> View.GONE
        }

    /**
     * Visible for both failure kinds and for UNKNOWN, while NOT_PAY is hidden like SUCCESS, so
     * cardVisibility and failureVisibility are never both VISIBLE.
     */
    val failureVisibility: Int
        get() = when (payment.resultType) {
            SubscriptionPaymentResultType.SYSTEM_FAILURE,
            SubscriptionPaymentResultType.UNKNOWN,
            SubscriptionPaymentResultType.USER_FAILURE -> View.VISIBLE
            SubscriptionPaymentResultType.SUCCESS,
            SubscriptionPaymentResultType.NOT_PAY -> View.GONE
        }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the payment is written, through its own writeToParcel; createFromParcel must read
        // it back with SubscriptionPayment.CREATOR to match.
        payment.writeToParcel(dest, flags)
    }

    class ParcelCreator : Parcelable.Creator<SubscriptionPaymentHistoryDetail> {
        /**
         * Rebuilds the wrapper around the payment read back, mirroring writeToParcel; the derived
         * properties need no parcelling because they are recomputed.
         */
        override fun createFromParcel(source: Parcel) = SubscriptionPaymentHistoryDetail(
            SubscriptionPayment.CREATOR.createFromParcel(source)
        )

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<SubscriptionPaymentHistoryDetail>(size)
    }
}
