/*
 * Copies a prefecture address into a flat area section record, unwrapping its id through rawValue
 * and pairing it with a caller-supplied update timestamp. Prefecture, city and address strings are
 * copied unchanged.
 */
package app.entity

import app.booking.PrefectureAddress
import jp.soldario.userapp.domain.model.ReserveDateTimeString

data class ReserveAreaSectionEntity(
    val reserveAreaSectionId: Int,
    val prefecture: String,
    val city: String,
    val address: String,
    val lastUpdatedAt: ReserveDateTimeString, // 更新日
) {
    companion object Factory {
        fun fromAreaSection(
            areaSection: PrefectureAddress,
            updatedAt: ReserveDateTimeString,
        ) = ReserveAreaSectionEntity(
            reserveAreaSectionId = areaSection.id.rawValue,
            prefecture = areaSection.prefecture,
            city = areaSection.city,
            address = areaSection.address,
            lastUpdatedAt = updatedAt
        )
    }
}
