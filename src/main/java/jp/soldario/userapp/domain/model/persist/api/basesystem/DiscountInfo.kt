/*
 * Pairs the distancedDiscountFee Int with a nested DisabilityDiscount object, and since neither
 * has a default, both must be supplied.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountInfo(
    @Json(name = "distancedDiscountFee") val distancedDiscountFee: Int,
    @Json(name = "disabilityDiscount") val disabilityDiscount: DisabilityDiscount
)
