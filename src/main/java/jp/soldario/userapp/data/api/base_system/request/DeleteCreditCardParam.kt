package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * zenmedexKaiinId is a var, so it can be reassigned after construction, unlike appKey.
 */
@JsonClass(generateAdapter = true)
data class DeleteCreditCardParam(
    @Json(name = "appKey")
    val appKey: AppKey,
    @Json(name = "zenmedexKaiinId")
    var zenmedexKaiinId: String
)
