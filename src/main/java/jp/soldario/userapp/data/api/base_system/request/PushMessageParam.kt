/*
 * A request body that holds only the app key, serialized as a single "appKey" JSON member.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class PushMessageParam(
        @Json(name = "appKey")
        val appKey: AppKey
)
