/*
 * Holds one service area's names in Japanese and English, a sort key and fee values, all with
 * defaults; a missing sortKey becomes Integer.MAX_VALUE.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceArea(
    var legalServiceArea: String = "",

    var ja: String = "",
    var en: String = "",

    var sortKey: Int = Integer.MAX_VALUE,

    var initialFee: Int? = null,
    var pickupFee: Int? = null,
    var pickupFeeV2: String = "",
    var distancedDiscountThreshold: Int? = null
) {
    companion object
}
