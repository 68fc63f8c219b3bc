/*
 * Holds the subscriptions read from the array under a JSON object's user_subscription_list key.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscriptionList(
    @Json(name = "user_subscription_list")
    val subscriptions: List<UserSubscription>
)
