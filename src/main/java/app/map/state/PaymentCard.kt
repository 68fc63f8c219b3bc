/*
 * Models the payment card shown on the map screen as UI state: no card, a credit card, or a CAB
 * card. Each card type is built from its matching PaymentMethod.Private variant by a from factory.
 * Visibility fields hold Android View constants so bindings can apply them directly. Display names
 * fall back to the masked number when the card name is blank.
 */
package app.map.state

import android.view.View
import app.binding.adapter.TextUtils2
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.util.extentions.visibilityOrGone
import org.threeten.bp.ZonedDateTime

sealed class PaymentCard {

    /**
     * A singleton, so any two NoCard values are the same instance.
     */
    object NoCard : PaymentCard()

    /**
     * checkMarkVisibility defaults to GONE and is never set by from. isDefault is a var inside a
     * data class, so changing it also changes equals and hashCode, which matters if the card sits
     * in a set or map key.
     */
    data class CreditCard(
            val zenmeDexMemberId: ZenmeDexMemberId,
            val brand: CreditCardBrand,
            val maskedNumber: String,
            val cardName: String,
            val concurIconVisibility: Int = View.GONE,
            val moneyForwardIconVisibility: Int = View.GONE,
            val checkMarkVisibility: Int = View.GONE,
            val updateDate: ZonedDateTime,
            var isDefault: Boolean
    ) : PaymentCard() {

        /**
         * isNotBlank treats whitespace-only names as blank, so a cardName of "  " falls back to
         * the masked number.
         */
        fun getDisplayCardName() =
                if (cardName.isNotBlank()) cardName else TextUtils2.maskCardNumber(maskedNumber)

        companion object {

            fun from(paymentMethod: PaymentMethod.Private.CreditCard): CreditCard {

                return CreditCard(
                        zenmeDexMemberId = paymentMethod.zenmeDexMemberId,
                        brand = paymentMethod.brand,
                        maskedNumber = paymentMethod.maskedCardNumber,
                        cardName = paymentMethod.cardName,
                        concurIconVisibility = visibilityOrGone(paymentMethod.expenseServiceLinkage.isConcurLinked),
                        moneyForwardIconVisibility = visibilityOrGone(paymentMethod.expenseServiceLinkage.isMoneyForwardLinked),
                        updateDate = paymentMethod.updateDate,
                        isDefault = paymentMethod.isDefault
                )
            }
        }
    }

    /**
     * Unlike CreditCard, isDefault here is a val. couponCautionVisibility has no default and must
     * be supplied.
     */
    data class CabCard(
            val cabMemberId: CABMemberId,
            val brand: CABCardBrand,
            val maskedNumber: String,
            val cardName: String,
            val updateDate: ZonedDateTime,
            val isDefault: Boolean,
            val couponCautionVisibility: Int
    ): PaymentCard() {

        fun getDisplayCardName() =
                if (cardName.isNotBlank()) cardName else TextUtils2.maskCardNumber(maskedNumber)

        /**
         * Prints CABCard as the label rather than the class name CabCard.
         */
        override fun toString(): String =
                "CABCard(cabMemberId=$cabMemberId, brand=$brand, maskedNumber=$maskedNumber, cardName=$cardName" +
                        ", updateDate=$updateDate, isDefault=$isDefault, couponCautionVisibility=$couponCautionVisibility)"

        companion object {

            /**
             * The source's memberId becomes cabMemberId. The coupon caution is always made VISIBLE
             * for cards built this way.
             */
            fun from(paymentMethod: PaymentMethod.Private.CABCard): CabCard {

                return CabCard(
                        cabMemberId = paymentMethod.memberId,
                        brand = paymentMethod.brand,
                        maskedNumber = paymentMethod.maskedCardNumber,
                        cardName = paymentMethod.cardName,
                        updateDate = paymentMethod.updateDate,
                        isDefault = paymentMethod.isDefault,
                        couponCautionVisibility = View.VISIBLE
                )
            }
        }
    }
}
