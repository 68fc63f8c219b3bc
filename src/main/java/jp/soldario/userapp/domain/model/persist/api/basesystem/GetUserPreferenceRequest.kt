/*
 * Wraps a user-preference lookup, made of an app key and a key string, under the JSON key
 * GetUserPreference. The secondary constructor builds the inner Body for callers.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserPreferenceRequest(@Json(name = "GetUserPreference") val body: Body) {

    constructor(appKey: AppKey, key: String) : this(Body(appKey, key))

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "key") val key: String,
    )
}
