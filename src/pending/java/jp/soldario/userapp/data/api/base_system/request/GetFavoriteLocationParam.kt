package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * The generated adapter reads and writes the key "appKey".
 */
@JsonClass(generateAdapter = true)
data class GetFavoriteLocationParam(
    @Json(name = "appKey")
    val appKey: AppKey
)
