package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ReserveOrder

/**
 * 予約注文作成 API のレスポンスデータモデル。
 *
 * @property reserveOrder 作成された予約注文の詳細情報
 */
@JsonClass(generateAdapter = true)
data class PostCreateReserveOrderResponse(
    @Json(name = "reserve_order")
    val reserveOrder: ReserveOrder
)
