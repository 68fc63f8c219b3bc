/*
 * Identifies a radio number within a company as two non-null JSON strings.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioNo(
    @Json(name = "companyCode") val companyCode: String,
    @Json(name = "radioNo") val radioNo: String
)
