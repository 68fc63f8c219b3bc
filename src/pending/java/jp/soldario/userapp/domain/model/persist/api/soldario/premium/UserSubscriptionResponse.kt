package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import moshi.Json
import moshi.JsonClass

/**
 * The "user_subscription" object is required; there is no empty default.
 */
@JsonClass(generateAdapter = true)
data class UserSubscriptionResponse(
    @Json(name = "user_subscription")
    val userSubscription: jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscription
)
