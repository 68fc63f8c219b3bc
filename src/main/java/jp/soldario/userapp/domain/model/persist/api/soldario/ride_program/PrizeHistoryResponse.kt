/*
 * Holds a prize-history API response for Moshi to read and write: a total count plus a list of
 * PrizeHistory entries, each wrapping a Prize with per-language names and rank labels. Every JSON
 * key maps to a mutable property with a default, so the adapters can start from a fresh instance
 * and overwrite only the keys that were present. Only one derived value exists, isAvailable, which
 * is computed from status and never stored or serialized.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PrizeHistoryResponse: Serializable  {
    /**
     * Defaults to 0; the adapter leaves it at 0 when the key is absent, so it does not reveal
     * whether the count was missing.
     */
    @Json(name = "total_count")
    var totalCount: Int = 0
    @Json(name = "prize_history_list")
    var prizeHistoryList: List<PrizeHistory> = listOf()

    @JsonClass(generateAdapter = true)
    class PrizeHistory : Serializable {
        @Json(name = "prize_id")
        var prizeId: Int = 0
        @Json(name = "prize_history_id")
        var prizeHistoryId: Int = 0
        // The only nullable field in PrizeHistory; its adapter applies an explicit JSON null
        // instead of rejecting it.
        @Json(name = "service_expire_datetime")
        var serviceExpireDatetime: String? = null
        @Json(name = "obtain_datetime")
        var obtainDatetime: String = ""
        @Json(name = "exchange_expire_datetime")
        var exchangeExpireDatetime: String = ""
        @Json(name = "status")
        var status: String = ""
        @Json(name = "selected_type")
        var selectedType: String = ""
        @Json(name = "prize")
        var prize: Prize = Prize()

        // Rules out just two status strings, so any other value, including the empty default,
        // counts as available; for example "used" gives false, while "" or "active" give true.
        val isAvailable: Boolean
            get() = status != "expired" && status != "used"

        @JsonClass(generateAdapter = true)
        class Prize : Serializable {
            @Json(name = "prize_id")
            var prizeId: Int = 0
            @Json(name = "price")
            var price: Int = 0
            @Json(name = "max_prize_count")
            var maxPrizeCount: Int = 0
            @Json(name = "current_prized_count")
            var currentPrizedCount: Int = 0
            /**
             * Each entry pairs a text with a language value; picking the entry for a given
             * language is left to callers.
             */
            @Json(name = "name_list")
            var nameList: List<Name> = listOf()
            @Json(name = "rank_label_list")
            var rankLabelList: List<RankLabel> = listOf()
            @Json(name = "image_url")
            var imageUrl: String = ""
            @Json(name = "prized_image_url")
            var prizedImageUrl: String = ""
            @Json(name = "detail_url")
            var detailUrl: String = ""
            @Json(name = "prized_url")
            var prizedUrl: String = ""
            @Json(name = "type")
            var type: String = ""
            @JsonClass(generateAdapter = true)
            class RankLabel : Serializable {
                @Json(name = "label")
                var label: String = ""
                @Json(name = "language")
                var language: String = ""
            }

            @JsonClass(generateAdapter = true)
            class Name : Serializable {
                @Json(name = "name")
                var name: String = ""
                @Json(name = "language")
                var language: String = ""
            }


        }
    }
}
