/*
 * Describes the prize list payload: a date window held as two raw strings, an optional consolation
 * entry, and the prizes themselves, each with names given per language. Every property has a
 * default (empty string, empty list, zero or null). An object built without input, or read from
 * JSON that omits a key, is therefore fully populated except for losePrize. The @JsonClass marks
 * tell Moshi to use the companion adapter classes, which it finds by joining the outer and inner
 * class names with underscores.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class CurrentPrizeListResponse : Serializable {
    @Json(name = "end_date")
    var endDate: String = ""
    /**
     * Stays null when the key is absent, and it is the only nullable property in this tree.
     */
    @Json(name = "lose_prize")
    var losePrize: LosePrize? = null
    @Json(name = "prize_list")
    var prizeList: List<Prize> = listOf()
    @Json(name = "start_date")
    var startDate: String = ""

    @JsonClass(generateAdapter = true)
    class LosePrize : Serializable {
        @Json(name = "image_url")
        var imageUrl: String = ""
        @Json(name = "name_list")
        var nameList: List<Name> = listOf()
        @Json(name = "prized_image_url")
        var prizedImageUrl: String = ""

        /**
         * Has the same shape as Prize.Name but is a separate type, so each needs its own adapter
         * and the two cannot be used in place of each other.
         */
        @JsonClass(generateAdapter = true)
        class Name : Serializable {
            @Json(name = "language")
            var language: String = ""
            @Json(name = "name")
            var name: String = ""
        }
    }

    @JsonClass(generateAdapter = true)
    class Prize : Serializable {
        @Json(name = "current_prized_count")
        var currentPrizedCount: Int = 0
        @Json(name = "detail_url")
        var detailUrl: String = ""
        @Json(name = "image_url")
        var imageUrl: String = ""
        @Json(name = "max_prize_count")
        var maxPrizeCount: Int = 0
        @Json(name = "name_list")
        var nameList: List<Name> = listOf()
        @Json(name = "price")
        var price: Int = 0
        @Json(name = "prize_id")
        var prizeId: Int = 0
        @Json(name = "prized_image_url")
        var prizedImageUrl: String = ""
        @Json(name = "prized_url")
        var prizedUrl: String = ""
        @Json(name = "rank_label_list")
        var rankLabelList: List<RankLabel> = listOf()
        @Json(name = "type")
        var type: String = ""

        @JsonClass(generateAdapter = true)
        class Name : Serializable {
            @Json(name = "language")
            var language: String = ""
            @Json(name = "name")
            var name: String = ""
        }

        @JsonClass(generateAdapter = true)
        class RankLabel : Serializable {
            @Json(name = "label")
            var label: String = ""
            @Json(name = "language")
            var language: String = ""
        }
    }
}
