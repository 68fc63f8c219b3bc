/*
 * Holds a credit card payment method together with flags saying whether its member id is linked to
 * the Concur and Money Forward expense services. An entity is built from an API card response,
 * where the flags are computed from expense service responses, or from the domain credit card
 * model, where the flags are copied. withExpenses recomputes the flags on an existing entity. A
 * flag is true only when the service's entry has a valid status and lists a credit-card target
 * whose detail equals the member id.
 */
package app.entity

import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.CreditCardExpirationDate
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.UserSubscriptionId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus
import jp.soldario.userapp.domain.model.expense.LinkablePaymentMethodType
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import app.binding.adapter.TextUtils2
import org.threeten.bp.ZonedDateTime

/**
 * At most one of the three coupon fields is non-null: fromModel fills the one matching the model's
 * AppliedCoupon subtype, and fromResponse leaves all three null.
 */
data class PaymentMethodCreditCardEntity(
    val zenmeDexMemberId: ZenmeDexMemberId,

    val maskedCardNumber: String,

    val cardName: String,

    val expirationDate: CreditCardExpirationDate,

    val brand: CreditCardBrand,

    val expenseServiceLinkage: ExpenseServiceLinkageEntity,

    val appliedCouponNone: AppliedCouponNone?,
    val appliedCouponEmpty: AppliedCouponEmpty?,
    val appliedCoupon: AppliedCouponEntity?,

    val updateDate: ZonedDateTime,

    val premiumServiceSettlementTarget: Boolean,

    val userSubscriptionId: UserSubscriptionId?,
) {

    /**
     * Returns a copy with only expenseServiceLinkage recomputed, using this entity's own member
     * id; an empty list gives both flags false because neither service entry is found.
     */
    fun withExpenses(expensesResponse: List<GetExpenseServiceResponse>): PaymentMethodCreditCardEntity {

        val expenseServiceLinkage = ExpenseServiceLinkageEntity(
            isConcurLinked = isConcurLinked(zenmeDexMemberId, expensesResponse),
            isMoneyForwardLinked = isMoneyForwardLinked(zenmeDexMemberId, expensesResponse)
        )

        return copy(
            expenseServiceLinkage = expenseServiceLinkage,
        )
    }

    companion object {
        fun fromResponse(
            response: GetCreditCardResponse.CreditCard,
            expensesResponse: List<GetExpenseServiceResponse>
        ): PaymentMethodCreditCardEntity {

            // Throws IllegalStateException when the response has no zenmeDexMemberId, before the
            // entity is built; the member id is also what links are matched against.
            val expenseServiceLinkage = ExpenseServiceLinkageEntity(
                isConcurLinked = isConcurLinked(checkNotNull(response.zenmeDexMemberId), expensesResponse),
                isMoneyForwardLinked = isMoneyForwardLinked(checkNotNull(response.zenmeDexMemberId), expensesResponse)
            )

            // The card number goes through TextUtils2.maskCardNumber, and a missing description
            // becomes an empty card name; coupons start unset.
            return PaymentMethodCreditCardEntity(
                zenmeDexMemberId = checkNotNull(response.zenmeDexMemberId),
                maskedCardNumber = TextUtils2.maskCardNumber(response.maskedCardNumber),
                cardName = response.description.orEmpty(),
                expirationDate = response.exp,
                brand = response.brand,
                appliedCouponNone = null,
                appliedCouponEmpty = null,
                appliedCoupon = null,
                updateDate = response.updatedAt.zonedDateTime,
                premiumServiceSettlementTarget = response.premiumServiceSettlementTarget,
                userSubscriptionId = response.userSubscriptionId,
                expenseServiceLinkage = expenseServiceLinkage
            )
        }

        /**
         * Maps the model field by field; the link flags are converted from the model rather than
         * recomputed, so no expense list is needed.
         */
        fun fromModel(model: PaymentMethod.Private.CreditCard): PaymentMethodCreditCardEntity {
            return PaymentMethodCreditCardEntity(
                zenmeDexMemberId = model.zenmeDexMemberId,
                maskedCardNumber = model.maskedCardNumber,
                cardName = model.cardName,
                expirationDate = model.expirationDate,
                brand = model.brand,
                expenseServiceLinkage = ExpenseServiceLinkageEntity.fromModel(model.expenseServiceLinkage),
                appliedCouponNone = if (model.appliedCoupon is AppliedCoupon.None) AppliedCouponNone() else null,
                appliedCouponEmpty = if (model.appliedCoupon is AppliedCoupon.Empty) AppliedCouponEmpty() else null,
                appliedCoupon = if (model.appliedCoupon is AppliedCoupon.Applied) AppliedCouponEntity.create(model.appliedCoupon as AppliedCoupon.Applied) else null,
                updateDate = model.updateDate,
                premiumServiceSettlementTarget = model.premiumServiceSettlementTarget,
                userSubscriptionId = model.userSubscriptionId
            )
        }

        /**
         * Only the first list entry whose serviceId matches Concur is examined; any later
         * duplicates are ignored.
         */
        private fun isConcurLinked(
            id: ZenmeDexMemberId,
            list: List<GetExpenseServiceResponse>
        ): Boolean {

            val concur =
                list.firstOrNull { it.serviceId == ExpenseServiceId.CONCUR.serviceId }


            // An invalid-token error marks the link EXPIRED even though the entry exists; any
            // other present entry, with or without another error, counts as VALID, and a missing
            // entry means BEFORE_LINK.
            val status = when {
                concur?.error == ExpenseError.INVALID_TOKEN.serviceErrorCode -> ExpenseServiceLinkStatus.EXPIRED
                concur != null -> ExpenseServiceLinkStatus.VALID
                else -> ExpenseServiceLinkStatus.BEFORE_LINK
            }

            // A null config, null targets or a missing entry all fall back to false; a target
            // matches only when its type is the credit card type id and its detail equals the
            // member id as a string.
            val isLinked = concur
                ?.config
                ?.targetPaymentMethods
                ?.any {
                    it.type == LinkablePaymentMethodType.CREDIT_CARD.typeId && it.detail == id.toString()
                }
                ?: false

            // Both conditions must hold, so a matching target under a status whose isValid is
            // false still gives false.
            return isLinked && status.isValid
        }

        /**
         * Applies the same rules as isConcurLinked to the first Money Forward entry.
         */
        private fun isMoneyForwardLinked(
            id: ZenmeDexMemberId,
            list: List<GetExpenseServiceResponse>
        ): Boolean {

            val mf =
                list.firstOrNull { it.serviceId == ExpenseServiceId.MONEYFORWARD.serviceId }


            val status = when {
                mf?.error == ExpenseError.INVALID_TOKEN.serviceErrorCode -> ExpenseServiceLinkStatus.EXPIRED
                mf != null -> ExpenseServiceLinkStatus.VALID
                else -> ExpenseServiceLinkStatus.BEFORE_LINK
            }

            val isLinked = mf
                ?.config
                ?.targetPaymentMethods
                ?.any {
                    it.type == LinkablePaymentMethodType.CREDIT_CARD.typeId && it.detail == id.toString()
                }
                ?: false

            return isLinked && status.isValid
        }
    }
}
