/*
 * Pairs a company code with its reserve slot limit and reserve rest count; every JSON key is
 * required and non-null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanySlotLimit(
    @Json(name = "company_code") val companyCode: String,
    @Json(name = "reserve_slot_limit") val reserveSlotLimit: Int,
    @Json(name = "reserve_rest_count") val reserveRestCount: Int
)
