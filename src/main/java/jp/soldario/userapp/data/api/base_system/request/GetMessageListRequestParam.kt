package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Serialized as an object whose only key is "GetMessageList", wrapping the appKey body.
 */
@JsonClass(generateAdapter = true)
data class GetMessageListRequestParam(
    @Json(name = "GetMessageList")
    val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey
    )
}
