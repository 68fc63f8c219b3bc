/*
 * Request body pairing an app key with an authorization code for Moshi.
 */
package jp.soldario.userapp.data.api.mirairo.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterMirairoUserRequestParam(
    val appKey: String,
    val mirairoAuthCode: String
)
