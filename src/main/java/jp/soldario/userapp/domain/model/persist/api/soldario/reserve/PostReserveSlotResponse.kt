/*
 * Holds the reserve_slot_list response body, a non-null list of ReserveSlot entries.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostReserveSlotResponse(
    @Json(name = "reserve_slot_list")
    val reserveSlotList: List<ReserveSlot>
)
