/*
 * Models the methods a subscription can be paid with as a closed set of three parcelable variants:
 * a CAB card, a credit card and a business billing account. Each variant's companion factory
 * copies fields one-for-one from the matching PaymentMethod subtype. To convert a PaymentMethod, a
 * caller picks the factory for its subtype: Private.CABCard, Private.CreditCard or
 * Business.Billing. Every variant carries the two flags declared on the base class, so callers can
 * read them without first checking which variant they hold.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable

import jp.soldario.userapp.domain.model.business.BusinessPaymentId

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over this type covers every case with the three nested variants and needs no
 * else branch.
 */
sealed class SubscriptionPaymentMethod : Parcelable {
    abstract val premiumServiceSettlementTarget: Boolean
    /**
     * Nullable; each factory passes the source's value through unchanged, null included.
     */
    abstract val userSubscriptionId: UserSubscriptionId?

    @Parcelize
    data class CABCard(
        val memberId: CABMemberId,
        val maskedCardNumber: String,
        val cardName: String,
        val brand: CABCardBrand,
        val isDefault: Boolean,
        override val premiumServiceSettlementTarget: Boolean,
        override val userSubscriptionId: UserSubscriptionId?
    ): SubscriptionPaymentMethod() {
        companion object {
            /**
             * Every property of the result is taken from the same-named property of the source
             * card; nothing is computed or defaulted.
             */
            fun fromCabCard(cabCard: PaymentMethod.Private.CABCard): CABCard {
                return CABCard(
                    memberId = cabCard.memberId,
                    maskedCardNumber = cabCard.maskedCardNumber,
                    cardName = cabCard.cardName,
                    brand = cabCard.brand,
                    isDefault = cabCard.isDefault,
                    premiumServiceSettlementTarget = cabCard.premiumServiceSettlementTarget,
                    userSubscriptionId = cabCard.userSubscriptionId
                )
            }
        }
    }

    /**
     * Keyed by zenmeDexMemberId, while CABCard is keyed by memberId.
     */
    @Parcelize
    data class CreditCard(
        val zenmeDexMemberId: ZenmeDexMemberId,
        val maskedCardNumber: String,
        val cardName: String,
        val brand: CreditCardBrand,
        val isDefault: Boolean,
        override val premiumServiceSettlementTarget: Boolean,
        override val userSubscriptionId: UserSubscriptionId?
    ): SubscriptionPaymentMethod() {
        companion object {
            /**
             * Same one-to-one copy as fromCabCard, starting from a private credit card.
             */
            fun fromCreditCard(creditCard: PaymentMethod.Private.CreditCard): CreditCard {
                return CreditCard(
                    zenmeDexMemberId = creditCard.zenmeDexMemberId,
                    maskedCardNumber = creditCard.maskedCardNumber,
                    cardName = creditCard.cardName,
                    brand = creditCard.brand,
                    isDefault = creditCard.isDefault,
                    premiumServiceSettlementTarget = creditCard.premiumServiceSettlementTarget,
                    userSubscriptionId = creditCard.userSubscriptionId
                )
            }
        }
    }

    @Parcelize
    data class Billing(
        val groupName: String,
        val paymentId: BusinessPaymentId,
        val isDefault: Boolean,
        override val premiumServiceSettlementTarget: Boolean,
        override val userSubscriptionId: UserSubscriptionId?
    ): SubscriptionPaymentMethod() {
        companion object {
            /**
             * The billing variant has no card number, name or brand, only groupName and paymentId
             * besides the default and shared flags.
             */
            fun fromBilling(billing: PaymentMethod.Business.Billing): Billing {
                return Billing(
                    groupName = billing.groupName,
                    paymentId = billing.paymentId,
                    isDefault = billing.isDefault,
                    premiumServiceSettlementTarget = billing.premiumServiceSettlementTarget,
                    userSubscriptionId = billing.userSubscriptionId
                )
            }
        }
    }
}
