/*
 * Holds the two values sent in a detach request, an app key and a business account id, which Moshi
 * writes as app_key and account_id.
 */
package jp.soldario.userapp.data.api.soldario_business.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class DetachRequestParam(
    @Json(name = "app_key")
    val appKey: AppKey,
    @Json(name = "account_id")
    val accountId: BusinessAccountId,
)
