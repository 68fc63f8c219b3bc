/*
 * Holds one point-addition history entry: how the points were added, how many, and the user's
 * plan. Moshi maps each snake_case key to a property and reads both enums by their @Json names.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointAddHistoryDetail(
    @param:Json(name = "type") val type: Type,
    @param:Json(name = "point") val point: Int,
    @param:Json(name = "user_plan") val userPlan: UserPlan
) {
    /**
     * Moshi's built-in enum adapter rejects any string not listed here, which fails the whole
     * decode.
     */
    @JsonClass(generateAdapter = false)
    enum class Type(private val value: String) {
        @Json(name = "realtime")
        realtime("realtime"),

        @Json(name = "reserve")
        reserve("reserve"),

        @Json(name = "cruising_wallet")
        cruisingWallet("cruising_wallet"),

        @Json(name = "online_payment")
        onlinePayment("online_payment"),

        @Json(name = "destination")
        destination("destination")
    }

    @JsonClass(generateAdapter = false)
    enum class UserPlan(private val value: String) {
        @Json(name = "normal")
        normal("normal"),

        @Json(name = "premium")
        premium("premium")
    }
}
