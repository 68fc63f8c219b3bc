/*
 * Builds the JSON request body for an order-history lookup: an outer object with one nullable
 * GetOrderHistory field holding the filter and paging values. An unset field falls back to its
 * default: an empty appKey, a page size of 10 and excludeSearchingCancel true.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonClass

/**
 * 注文履歴リクエストパラメータ
 */
@JsonClass(generateAdapter = true)
data class GetOrderHistoryRequestParam (
    val GetOrderHistory: GetOrderHistoryParam?
){

    companion object {
        private const val MAX_COUNT = 10
    }

    @JsonClass(generateAdapter = true)
    data class GetOrderHistoryParam(
        val appKey: String = "",
        val orderNo : String? = null,       // 注文情報No
        val carStatusList : List<Int>? = null,         // 配車ステータスリスト
        val orderStatusList : List<Int>? = null,       // 注文ステータスリスト
        val unfinishedOrderOnly : Boolean = false,   // 未完了の予約リスト検索かのフラグ
        val pagingIndex : Int? = null,       // ページング開始
        val maxCount : Int?  = MAX_COUNT, // ページ制限数
        val excludeSearchingCancel: Boolean? = true, // 配車中、キャンセル済みの利用履歴除外
    )
}
