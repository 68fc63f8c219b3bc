package jp.soldario.userapp.domain.model.persist.api.basesystem

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 * 確定ルート経路取得APIのレスポンス.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class GetPredeterminedRoutePathResponse(
    /**
     * ルートの有効期限.
     */
    @com.squareup.moshi.Json(name = "routeExpireDate") val routeExpireDate: BaseSystemDateTimeString?,

    /**
     * ルートの経路情報.
     */
    @com.squareup.moshi.Json(name = "routePath") val routePath: PredeterminedRoutePath,

    /**
     * 定額時の料金.
     */
    @com.squareup.moshi.Json(name = "predeterminedFare") val predeterminedFare: Int,

    /**
     * 追加料金.
     */
    @com.squareup.moshi.Json(name = "additionalFee") val additionalFee: AdditionalFee,

    /**
     * 料金割引情報.
     */
    @com.squareup.moshi.Json(name = "discountInfo") val discountInfo: DiscountInfo,

    /**
     * 推定料金.
     */
    @com.squareup.moshi.Json(name = "estimatedFare") val estimatedFare: Int,

    /**
     * ルート距離.
     */
    @com.squareup.moshi.Json(name = "routeDistance") val routeDistance: Int,

    /**
     * 所要時間.
     */
    @com.squareup.moshi.Json(name = "requireTime") val requireTime: Int
)
