/*
 * Holds one indexed string value carried inside a message parameter.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextHistoryMessageParameter(
    val index: Int,
    val value: String
)
