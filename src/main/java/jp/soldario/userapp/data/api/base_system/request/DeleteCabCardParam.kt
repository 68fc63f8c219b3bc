/*
 * Pairs an AppKey with a cabKaiinId string under the same JSON names. DeleteCabCardRequestParam
 * nests it under "DeleteCabCard".
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class DeleteCabCardParam(
    @Json(name = "appKey")
    val appKey: AppKey,
    @Json(name = "cabKaiinId")
    val cabKaiinId: String
)
