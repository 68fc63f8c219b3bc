package jp.soldario.userapp.domain.model.persist.api.basesystem

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 * 確定ルート経路取得APIのレスポンス.
 */
@i5.JsonClass(generateAdapter = true)
data class GetPredeterminedRoutePathResponse(
    /**
     * ルートの有効期限.
     */
    @i5.Json(name = "routeExpireDate") val routeExpireDate: BaseSystemDateTimeString?,

    /**
     * ルートの経路情報.
     */
    @i5.Json(name = "routePath") val routePath: PredeterminedRoutePath,

    /**
     * 定額時の料金.
     */
    @i5.Json(name = "predeterminedFare") val predeterminedFare: Int,

    /**
     * 追加料金.
     */
    @i5.Json(name = "additionalFee") val additionalFee: AdditionalFee,

    /**
     * 料金割引情報.
     */
    @i5.Json(name = "discountInfo") val discountInfo: DiscountInfo,

    /**
     * 推定料金.
     */
    @i5.Json(name = "estimatedFare") val estimatedFare: Int,

    /**
     * ルート距離.
     */
    @i5.Json(name = "routeDistance") val routeDistance: Int,

    /**
     * 所要時間.
     */
    @i5.Json(name = "requireTime") val requireTime: Int
)
