/*
 * Holds each subscription's trial status as read from JSON, a required list whose entries each
 * pair a subscription id with a required enable flag.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.SubscriptionId

@JsonClass(generateAdapter = true)
data class SubscriptionTrialStatusList(
    @Json(name = "subscription_trial_status_list")
    val subscriptionTrialStatuses: List<SubscriptionTrialStatus>
) {
    /**
     * Neither key in an entry may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionTrialStatus(
        @Json(name = "subscription_id")
        val subscriptionId: SubscriptionId,
        @Json(name = "enable")
        val enable: Boolean
    )
}
