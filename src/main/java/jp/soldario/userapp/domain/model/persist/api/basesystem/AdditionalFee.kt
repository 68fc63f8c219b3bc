/*
 * Holds four fee amounts. Only roadFee must be present and non-null; the other three may be absent
 * or null.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalFee(
    @Json(name = "pickupFee")
    val pickupFee: Int?,
    @Json(name = "roadFee")
    val roadFee: Int,
    @Json(name = "reserveFee")
    val reserveFee: Int?,
    @Json(name = "carTypeFee")
    val carTypeFee: Int?
)
