/*
 * Models a response that lists business accounts. It has a required accounts array whose entries
 * each carry an account id, a group name, a billing payment id and a premium settlement flag, all
 * non-null, plus a user subscription id that may be null.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.UserSubscriptionId
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

@JsonClass(generateAdapter = true)
data class AccountsResponse(
    @Json(name = "accounts")
    val accounts: List<Account>,
) {
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "account_id")
        val accountId: BusinessAccountId,
        @Json(name = "group_name")
        val groupName: String,
        @Json(name = "billing_payment_id")
        val billingPaymentId: BusinessPaymentId,
        @Json(name = "premium_service_settlement_target")
        val premiumServiceSettlementTarget: Boolean,
        @Json(name = "user_subscription_id")
        val userSubscriptionId: UserSubscriptionId?,
    )
}
