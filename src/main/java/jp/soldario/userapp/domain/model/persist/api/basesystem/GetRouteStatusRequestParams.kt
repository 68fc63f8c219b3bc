/*
 * Models the GetRouteStatus request as JSON, nesting every field under a single "GetRouteStatus"
 * key. Body carries the app key, departure point, destination list and pickup time, plus the
 * toll-road and discount settings as integers.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 * Serialized by GetRouteStatusRequestParamsJsonAdapter, which wraps body under the
 * "GetRouteStatus" key.
 */
@JsonClass(generateAdapter = true)
data class GetRouteStatusRequestParams(
        @Json(name = "GetRouteStatus") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name="appKey") val appKey: AppKey,            // アプリキー
        @Json(name="departurePoint") val departurePoint: Point,     // 出発地
        @Json(name="destinations") val destinations: List<Destination>,   // 目的地
        @Json(name="pickupDate") val pickupDate: BaseSystemDateTimeString,     // 乗車日時
        @Json(name="useTollRoad") val useTollRoad: Int,     // 有料道路利用設定
        @Json(name="useDiscount") val useDiscount: Int,               // 割引設定
    )
}
