/*
 * Builds business payment method entries from account data or from an attach response.
 * fromAccountsResponse makes one entry per account and pairs it with that account's default
 * payment setting to decide isDefault. fromAttachResponse makes a one-element list whose entry is
 * always default. Both key each entry as "billing_" followed by the billing payment id, so
 * billingPaymentId 42 gives "billing_42".
 */
package app.entity

import jp.soldario.userapp.data.api.base_system.response.BusinessDefaultPaymentResponse
import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessDefaultPayment

data class BusinessPaymentMethodEntity(
    val paymentMethodKey: String,
    val billing: BusinessPaymentMethodBillingEntity?,
    val accountId: BusinessAccountId,
    val isDefault: Boolean,
) {
    companion object Factory {
        /**
         * The result keeps the order of accountsResponse.accounts, and an empty accounts list
         * gives an empty result.
         */
        fun fromAccountsResponse(
            accountsResponse: AccountsResponse,
            defaultPaymentResponseList: List<BusinessDefaultPaymentResponse>
        ): List<BusinessPaymentMethodEntity> {
            val result = mutableListOf<BusinessPaymentMethodEntity>()
            accountsResponse.accounts.map {
                // find takes the first setting whose accountId equals this account's id as text,
                // so a later duplicate setting for the same account is ignored.
                val defaultPaymentResponse = defaultPaymentResponseList.find { defaultPaymentResponse ->
                    defaultPaymentResponse.accountId == it.accountId.toString()
                }
                // Without a default payment setting every account counts as default
                val isDefault = when (defaultPaymentResponse?.method) {
                    // The account is default only when the setting's paymentId matches this
                    // account's billing payment id as text; for example, paymentId "42" with
                    // billingPaymentId 42 gives true.
                    BusinessDefaultPayment.BILLING -> defaultPaymentResponse?.paymentId == it.billingPaymentId.toString()
                    null -> true
                    BusinessDefaultPayment.UNKNOWN -> true
                }
                result.add(
                    BusinessPaymentMethodEntity(
                        paymentMethodKey = "billing_" + it.billingPaymentId,
                        billing = BusinessPaymentMethodBillingEntity.fromAccount(it),
                        accountId = it.accountId,
                        isDefault = isDefault
                    )
                )
            }
            return result
        }

        fun fromAttachResponse(attachResponse: AttachResponse): List<BusinessPaymentMethodEntity> {
            val result = mutableListOf<BusinessPaymentMethodEntity>()
            // No default payment setting is consulted here, so the attached account is always
            // marked default.
            val isDefault = true
            result.add(
                BusinessPaymentMethodEntity(
                    paymentMethodKey = "billing_" + attachResponse.billingPaymentId,
                    billing = BusinessPaymentMethodBillingEntity.fromAttachResponse(attachResponse),
                    accountId = attachResponse.accountId,
                    isDefault = isDefault
                )
            )
            return result
        }
    }
}
