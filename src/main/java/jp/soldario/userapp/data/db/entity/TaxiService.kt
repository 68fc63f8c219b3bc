/*
 * Moshi-serializable record of a taxi service id and whether it is enabled.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiService(
    val id: String,
    val isEnabled: Boolean
)
