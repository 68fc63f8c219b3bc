/*
 * Wraps the single UserSubscription found under a JSON object's user_subscription key. Because the
 * field is non-null, that key must be present.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscriptionResponse(
    @Json(name = "user_subscription")
    val userSubscription: jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscription
)
