/*
 * Describes one reservation slot as it arrives in JSON, with each snake_case key mapped to its
 * property through @Json. Every property is non-null and has no default, so Moshi rejects a
 * payload that omits any key or sends null for it.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.CompanySlotLimit

@JsonClass(generateAdapter = true)
data class ReserveSlot(
        @Json(name = "reserve_slot_id") val reserveSlotId: Int,
        @Json(name = "reserve_slot_limit") val reserveSlotLimit: Int,
        @Json(name = "reserve_rest_count") val reserveRestCount: Int,
        @Json(name = "reserve_fee") val reserveFee: Int,
        @Json(name = "encrypted_reserve_fee_id") val encryptedReserveFeeId: String,
        @Json(name = "company_slot_limit_list") val companySlotLimitList: List<CompanySlotLimit>,
        @Json(name = "start_datetime") val startDatetime: String,
        @Json(name = "end_datetime") val endDatetime: String,
)
