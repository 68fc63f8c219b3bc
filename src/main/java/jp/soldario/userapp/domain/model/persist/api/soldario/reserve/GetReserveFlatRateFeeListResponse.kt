/*
 * Describes the flat_rate_reserve_fee_list response body: a list whose entries pair a reserve type
 * and an area section with their flat rate fee, all three fields non-null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReserveFlatRateFeeListResponse(
    @Json(name = "flat_rate_reserve_fee_list")
    val flatRateReserveFeeList: List<FlatRateReserveFee>
) {
    @JsonClass(generateAdapter = true)
    data class FlatRateReserveFee(
        @Json(name = "reserve_type_id")
        val reserveTypeId: Long,
        @Json(name = "area_section_id")
        val areaSectionId: Int,
        @Json(name = "flat_rate_reserve_fee")
        val flatRateReserveFee: Int
    )
}
