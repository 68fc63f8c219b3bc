/*
 * Wraps the list of Subscription entries found under the JSON key subscription_list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionList(
    @Json(name = "subscription_list") val subscriptions: List<Subscription>
)
