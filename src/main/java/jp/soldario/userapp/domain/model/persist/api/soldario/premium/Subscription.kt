/*
 * Holds one subscription entry read from JSON: an id, a type, four URL strings, two integers
 * (trial_month and price) and two optional lists of Name and Description. Every field except the
 * two lists is required when read through SubscriptionJsonAdapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.persist.api.soldario.Description
import jp.soldario.userapp.domain.model.persist.api.soldario.Name

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "subscription_id") val id: SubscriptionId,
    @Json(name = "type") val type: SubscriptionType,
    @Json(name = "free_detail_url") val freeDetailUrl: String,
    @Json(name = "pay_detail_url") val payDetailUrl: String,
    @Json(name = "detail_url") val detailUrl: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "trial_month") val trialMonth: Int,
    @Json(name = "price") val price: Int,

    @Json(name = "name_list") val names: List<Name>?,
    @Json(name = "description_list") val descriptions: List<Description>?
)
