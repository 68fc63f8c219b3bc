/*
 * Wraps the list of subscriptions found under the JSON key subscription_list, which has no default
 * value.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionListResponse(
    @Json(name = "subscription_list")
    val subscriptions: List<SubscriptionResponse>,
)
