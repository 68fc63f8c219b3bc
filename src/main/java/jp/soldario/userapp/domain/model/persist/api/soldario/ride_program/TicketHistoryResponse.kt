package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * チケット履歴レスポンス
 */
@JsonClass(generateAdapter = true)
class TicketHistoryResponse : Serializable {
    /** チケットの総保持数 */
    @Json(name = "total_count")
    var totalCount: Int = 0

    /** チケットの一覧 */
    @Json(name = "ticket_list")
    var ticketList: List<Ticket> = listOf()

    /**
     * Ticket
     *
     * @property descriptionList 商品
     * @property obtainDatetime 獲得日時
     * @property expireDatetime 有効期限
     * @property status 状態(used/expired 等)
     */
    @JsonClass(generateAdapter = true)
    class Ticket : Serializable {
        /** チケット履歴ID */
        @Json(name = "ticket_history_id")
        var ticketHistoryId: Int = 0

        /** チケットの商品一覧(言語毎) */
        @Json(name = "description_list")
        var descriptionList: List<Description> = listOf()

        /**
         * 商品
         *
         * @property description 商品内容
         * @property language 言語
         */
        @JsonClass(generateAdapter = true)
        class Description : Serializable {
            /** 商品内容 */
            @Json(name = "description")
            var description: String = ""

            /** 言語 */
            @Json(name = "language")
            var language: String = ""
        }

        /** 獲得日時 */
        @Json(name = "obtain_datetime")
        var obtainDatetime: String = ""

        /** 有効期限 */
        @Json(name = "expire_datetime")
        var expireDatetime: String = ""

        /** 状態(used/expired 等) */
        @Json(name = "status")
        var status: String = ""

        /** 利用可能か */
        val isAvailable: Boolean
            get() = status != "expired" && status != "used"
    }
}
