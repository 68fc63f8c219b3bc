/*
 * Holds the two values sent in an attach request, which Moshi writes as the JSON fields
 * account_token and app_key; neither may be null.
 */
package jp.soldario.userapp.data.api.soldario_business.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.business.BusinessAccountToken
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class AttachRequestParam(
    @Json(name = "account_token")
    val accountToken: BusinessAccountToken,
    @Json(name = "app_key")
    val appKey: AppKey,
)
