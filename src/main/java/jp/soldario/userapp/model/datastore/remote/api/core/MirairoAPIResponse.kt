/*
 * Status body of a Mirairo call; each field has a default, so a JSON object may leave out any key.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MirairoAPIResponse(
    val statusCode: Int = 0,
    val type: String? = null,
    val message: String? = null
)
