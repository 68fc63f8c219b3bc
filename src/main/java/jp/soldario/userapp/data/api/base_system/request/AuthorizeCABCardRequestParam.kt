/*
 * Models a request whose JSON is one object with a single key, AuthorizeCabCard, wrapping an inner
 * object whose appKey and cabKaiinId are both required.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class AuthorizeCABCardRequestParam(@Json(name = "AuthorizeCabCard") val body: Body) {
    @JsonClass(generateAdapter = true)
    data class Body(@Json(name = "appKey") val appKey: AppKey, @Json(name = "cabKaiinId") val cabKaiinId: String)
}
