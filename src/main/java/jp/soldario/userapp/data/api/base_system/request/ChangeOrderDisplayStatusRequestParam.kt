package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * 受注の表示状態を変更API リクエストパラメータ.
 *
 * @param body リクエストボディ
 */
@JsonClass(generateAdapter = true)
data class ChangeOrderDisplayStatusRequestParam(@Json(name = "ChangeOrderDisplayStatus") val
    body: Body) {
  /**
   * リクエストボディ.
   *
   * @param appKey アプリごとのKey
   * @param orderNos 受注番号
   * @param enableDisplay 表示有効化
   */
  @JsonClass(generateAdapter = true)
  data class Body(
    @Json(name = "appKey") val appKey: AppKey,
    @Json(name = "enableDisplay") val enableDisplay: Boolean,
    @Json(name = "orderNos") val orderNos: List<OrderNo>,
  )
}
