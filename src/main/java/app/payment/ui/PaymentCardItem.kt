/*
 * Turns PaymentMethod.Private domain values into models for a card list screen. The top-level
 * create picks the subtype factory by the runtime type. Each factory copies the card fields and
 * sets icon visibilities in advance as View constants, so the layout can use them directly. Both
 * models work out a display name that falls back to the masked card number when no card name is
 * set.
 */
package app.payment.ui

import android.view.View
import app.binding.adapter.maskCardNumber
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.util.extentions.visibilityOrGone
import org.threeten.bp.ZonedDateTime

/**
 * [PaymentMethod.Private]をUIに適した形にマッピングするためのモデルを表す `sealed class` です。
 */
sealed class PaymentCardItem {

    /**
     * 私用アカウントの決済方法一覧画面に適した形にマッピングされたアイテムのデータモデル。
     */
    data class CabCardItem(
        val cabMemberId: CABMemberId,
        val brand: CABCardBrand,
        val maskedNumber: String,
        val cardName: String,
        val updateDate: ZonedDateTime,
        val couponCautionVisibility: Int,
    ) : PaymentCardItem() {
        /**
         * Uses cardName when it has at least one non-whitespace character. A blank name such as "
         * " falls back to the masked number, passed through maskCardNumber.
         */
        val cardDisplayName: String
            get() = when {
                !cardName.isBlank() -> cardName
                else -> maskedNumber.maskCardNumber()
            }

        /**
         * Labels the output "CABCard" instead of the class name that a data class would print by
         * default.
         */
        override fun toString(): String =
            "CABCard(cabMemberId=$cabMemberId, brand=$brand, maskedNumber=$maskedNumber, cardName=$cardName" +
                ", updateDate=$updateDate, couponCautionVisibility=$couponCautionVisibility)"

        companion object {
            /**
             * This factory always sets couponCautionVisibility to VISIBLE, whatever the source
             * card holds.
             */
            fun create(value: PaymentMethod.Private.CABCard): CabCardItem {
                return CabCardItem (
                    cabMemberId = value.memberId,
                    brand = value.brand,
                    maskedNumber = value.maskedCardNumber,
                    cardName = value.cardName,
                    updateDate = value.updateDate,
                    couponCautionVisibility = View.VISIBLE
                )
            }
        }
    }

    /**
     * クレジットカードの決済方法一覧画面に適した形にマッピングされたアイテムのデータモデル。
     */
    data class CreditCardItem(
        val zenmeDexMemberId: ZenmeDexMemberId,
        val brand: CreditCardBrand,
        val maskedNumber: String,
        val cardName: String,
        val concurIconVisibility: Int = View.GONE,
        val moneyForwardIconVisibility: Int = View.GONE,
        val checkMarkVisibility: Int = View.GONE,
        val updateDate: ZonedDateTime,
    ) : PaymentCardItem() {
        /**
         * Follows the same rule as CabCardItem: a non-blank cardName wins, otherwise the masked
         * number is formatted by maskCardNumber.
         */
        val cardDisplayName: String
            get() = when {
                !cardName.isBlank() -> cardName
                else -> maskedNumber.maskCardNumber()
            }

        /**
         * Labels the output "CreditCard" and lists every property, including all three visibility
         * fields.
         */
        override fun toString(): String =
            "CreditCard(zenmeDexMemberId=$zenmeDexMemberId, brand=$brand, maskedNumber=$maskedNumber" +
                ", cardName=$cardName, concurIconVisibility=$concurIconVisibility" +
                ", moneyForwardIconVisibility=$moneyForwardIconVisibility" +
                ", checkMarkVisibility=$checkMarkVisibility, updateDate=$updateDate)"

        companion object {
            /**
             * Each linkage flag becomes an icon visibility through visibilityOrGone.
             * checkMarkVisibility is not passed, so it keeps its default of GONE.
             */
            fun create(value: PaymentMethod.Private.CreditCard): CreditCardItem {
                return CreditCardItem(
                    zenmeDexMemberId = value.zenmeDexMemberId,
                    brand = value.brand,
                    maskedNumber = value.maskedCardNumber,
                    cardName = value.cardName,
                    concurIconVisibility = visibilityOrGone(value.expenseServiceLinkage.isConcurLinked),
                    moneyForwardIconVisibility = visibilityOrGone(value.expenseServiceLinkage.isMoneyForwardLinked),
                    updateDate = value.updateDate
                )
            }
        }

    }

    companion object {
        fun create(value: PaymentMethod.Private): PaymentCardItem {
            // Only CreditCard and CABCard are mapped. Any other Private subtype throws
            // IllegalStateException.
            val cardItem = when (value) {
                is PaymentMethod.Private.CreditCard -> CreditCardItem.create(value)
                is PaymentMethod.Private.CABCard -> CabCardItem.create(value)
                else -> throw IllegalStateException("Must not be reached here.")
            }
            return cardItem
        }
    }
}
