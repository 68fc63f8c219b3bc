/*
 * Holds the required "reserve_slot_list" array as a list of ReserveSlot.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveSlotResponse(
    @Json(name = "reserve_slot_list")
    val reserveSlotList: List<ReserveSlot>
)
