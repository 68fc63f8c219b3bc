/*
 * Stores an area section ID with its prefecture, city and street address; Moshi generates its JSON
 * adapter.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.AreaSectionId

@JsonClass(generateAdapter = true)
data class ReserveAreaSection(
    /** 地域区分ID */
    val id: AreaSectionId,
    /** 都道府県 */
    val prefecture: String,
    /** 市区町村 */
    val city: String,
    /** 番地 */
    val address: String
)
