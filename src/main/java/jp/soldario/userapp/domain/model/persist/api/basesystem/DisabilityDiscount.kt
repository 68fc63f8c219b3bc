/*
 * Holds a disability discount's rate as a Float and its fee as an Int, and both are required.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisabilityDiscount(
    @Json(name = "rate") val rate: Float,
    @Json(name = "discountFee") val discountFee: Int
)
