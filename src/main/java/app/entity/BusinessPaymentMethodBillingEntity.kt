/*
 * Flattens business billing payment data into one entity from one of three sources: an accounts
 * response, an attach response or the domain billing model. The applied-coupon state is spread
 * over three nullable fields; fromBilling sets at most one of them, and the two response factories
 * set none. fromAttachResponse has no settlement or subscription data, so it fixes
 * premiumServiceSettlementTarget to false and userSubscriptionId to null.
 */
package app.entity

import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.UserSubscriptionId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

data class BusinessPaymentMethodBillingEntity(
    val paymentId: BusinessPaymentId,
    val groupName: String,
    val appliedCouponNone: AppliedCouponNone?,
    val appliedCouponEmpty: AppliedCouponEmpty?,
    val appliedCoupon: AppliedCouponEntity?,
    val premiumServiceSettlementTarget: Boolean,
    val userSubscriptionId: UserSubscriptionId?
) {
    companion object Factory {
        fun fromAccount(
            account: AccountsResponse.Account
        ): BusinessPaymentMethodBillingEntity {
            // The accounts response carries no coupon state, so all three coupon fields are left
            // null.
            return BusinessPaymentMethodBillingEntity(
                paymentId = account.billingPaymentId,
                groupName = account.groupName,
                appliedCouponNone = null,
                appliedCouponEmpty = null,
                appliedCoupon = null,
                premiumServiceSettlementTarget = account.premiumServiceSettlementTarget,
                userSubscriptionId = account.userSubscriptionId
            )
        }

        fun fromAttachResponse(
            attachResponse: AttachResponse
        ): BusinessPaymentMethodBillingEntity {
            return BusinessPaymentMethodBillingEntity(
                paymentId = attachResponse.billingPaymentId,
                groupName = attachResponse.groupName,
                appliedCouponNone = null,
                appliedCouponEmpty = null,
                appliedCoupon = null,
                premiumServiceSettlementTarget = false,
                userSubscriptionId = null
            )
        }

        fun fromBilling(
            model: PaymentMethod.Business.Billing
        ): BusinessPaymentMethodBillingEntity {
            // The three coupon fields mirror the sealed AppliedCoupon. For example, a None coupon
            // gives a non-null appliedCouponNone with the other two null, and an Applied coupon
            // fills only appliedCoupon.
            return BusinessPaymentMethodBillingEntity(
                paymentId = model.paymentId,
                groupName = model.groupName,
                appliedCouponNone = AppliedCouponNone().takeIf {
                    // takeIf builds the marker object first, then drops it to null unless the
                    // predicate holds.
                    model.appliedCoupon is AppliedCoupon.None
                },
                appliedCouponEmpty = AppliedCouponEmpty().takeIf {
                    model.appliedCoupon is AppliedCoupon.Empty
                },
                appliedCoupon = (model.appliedCoupon as? AppliedCoupon.Applied)?.let {
                    AppliedCouponEntity.create(it)
                },
                premiumServiceSettlementTarget = model.premiumServiceSettlementTarget,
                userSubscriptionId = model.userSubscriptionId
            )
        }
    }
}
