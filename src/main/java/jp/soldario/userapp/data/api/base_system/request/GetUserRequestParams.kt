/*
 * Request payload that nests a single appKey under a "GetUser" key, read and written by Moshi as
 * {"GetUser": {"appKey": ...}}.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class GetUserRequestParams(
    @Json(name = "GetUser")
    val body: Body,
) {
    /**
     * Wraps the key in a Body, so callers need not build one.
     */
    constructor(appKey: AppKey) : this(Body(appKey = appKey))

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
    )
}
