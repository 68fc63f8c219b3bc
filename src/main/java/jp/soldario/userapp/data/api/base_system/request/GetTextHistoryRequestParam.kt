/*
 * Describes the request payload for a text history query: an object whose only key,
 * "GetTextHistory", wraps a Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class GetTextHistoryRequestParam(
    @Json(name = "GetTextHistory")
    val body: Body
) {
    /**
     * Fields are var, so a Body can be changed after it is built. Only minSendDate may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        var appKey: AppKey,
        var orderNo: OrderNo,
        var languageCode: LanguageCode,
        var minSendDate: BaseSystemDateTimeString?
    )
}
