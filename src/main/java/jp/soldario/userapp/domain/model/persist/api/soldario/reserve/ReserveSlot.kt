/*
 * Describes one reservable time slot as received in JSON. It carries identifiers, the slot limit,
 * the remaining count, a fee, a per-company limit list, and start and end datetimes kept as
 * unparsed strings; every field is required.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveSlot(
    @Json(name = "reserve_slot_id")
    val reserveSlotId: Int,
    @Json(name = "reserve_slot_limit")
    val reserveSlotLimit: Int,
    @Json(name = "reserve_rest_count")
    val reserveRestCount: Int,
    @Json(name = "reserve_fee")
    val reserveFee: Int,
    @Json(name = "encrypted_reserve_fee_id")
    val encryptedReserveFeeId: String,
    @Json(name = "company_slot_limit_list")
    val companySlotLimitList: List<CompanySlotLimit>,
    @Json(name = "start_datetime")
    val startDatetime: String,
    @Json(name = "end_datetime")
    val endDatetime: String,
)
