/*
 * Holds the server's reply to a lottery draw with a friend, mapped from JSON by Moshi: a required
 * isPrized flag plus an optional winning PrizeHistory, with its nested Prize, and an optional
 * LosePrize. toLotteryResult reads isPrized to choose which branch supplies the image and the
 * localized names, then folds them into a LotteryResult. Any missing branch becomes empty or -1
 * values rather than an error.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.LocalizedName
import model.LocalizedNameMap
import model.LotteryResult
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class DrawLotteryWithFriendResponse(
    @Json(name = "is_prized")
    val isPrized: Boolean,
    @Json(name = "prize_history")
    val prizeHistory: PrizeHistory?,
    @Json(name = "lose_prize")
    val losePrize: LosePrize?,
) {
    @JsonClass(generateAdapter = true)
    data class PrizeHistory(
        @Json(name = "prize_id")
        val prizeId: Int,
        @Json(name = "prize_history_id")
        val prizeHistoryId: Int,
        @Json(name = "obtain_datetime")
        val obtainDatetime: ReserveDateTimeString,
        @Json(name = "exchange_expire_datetime")
        val exchangeExpireDatetime: ReserveDateTimeString,
        @Json(name = "service_expire_datetime")
        val serviceExpireDatetime: ReserveDateTimeString?,
        @Json(name = "status")
        val status: String,
        @Json(name = "selected_type")
        val selectedType: String,
        @Json(name = "prize")
        val prize: Prize,
    ) {
        @JsonClass(generateAdapter = true)
        data class Prize(
            @Json(name = "prize_id")
            val prizeId: Int,
            @Json(name = "name_list")
            val nameList: List<Name>?,
            @Json(name = "price")
            val price: Int,
            @Json(name = "max_prize_count")
            val maxPrizeCount: Int,
            @Json(name = "current_prized_count")
            val currentPrizedCount: Int,
            @Json(name = "image_url")
            val imageUrl: String,
            @Json(name = "prized_image_url")
            val prizedImageUrl: String,
            @Json(name = "detail_url")
            val detailUrl: String,
            @Json(name = "prized_url")
            val prizedUrl: String,
            @Json(name = "type")
            val type: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class LosePrize(
        @Json(name = "name_list")
        val nameList: List<Name>,
        @Json(name = "image_url")
        val imageUrl: String,
        @Json(name = "prized_image_url")
        val prizedImageUrl: String,
    )

    /**
     * Shared by both branches; toString returns only the name text, and toLotteryResult relies on
     * that for the map values.
     */
    @JsonClass(generateAdapter = true)
    data class Name(
        @Json(name = "name")
        val name: String,
        @Json(name = "language")
        override val language: String,
    ) : LocalizedName {
        override fun toString(): String {
            return name
        }
    }

    fun toLotteryResult(): LotteryResult {
        // The branch is chosen by isPrized alone, so isPrized true with a null prizeHistory yields
        // an empty image URL instead of failing; the same applies to a losing draw with no
        // losePrize.
        val imageUrl: String = if (isPrized) prizeHistory?.prize?.prizedImageUrl ?: "" else losePrize?.prizedImageUrl ?: ""
        val nameList: List<Name> = if (isPrized) prizeHistory?.prize?.nameList ?: listOf() else  losePrize?.nameList ?: listOf()
        // If two entries have the same language, associate keeps the later one, so the map never
        // holds more entries than nameList.
        val nameMap: Map<LanguageCode, String> = nameList.associate {
            val languageCode = LanguageCode.of(it.language)
            Pair(languageCode, it.toString())
        }
        // Winner ids come from prizeHistory even on a losing draw, so a loss normally gives
        // prizeId -1, prizeHistoryId -1 and an empty selectedType; prizeId is taken from
        // PrizeHistory, not from the nested Prize.
        return LotteryResult(
            isPrized = isPrized,
            imageUrl = imageUrl,
            nameMap = LocalizedNameMap(nameMap),
            prizeId = prizeHistory?.prizeId ?: -1,
            prizeHistoryId = prizeHistory?.prizeHistoryId ?: -1,
            selectedType = prizeHistory?.selectedType ?: "",
        )
    }
}
