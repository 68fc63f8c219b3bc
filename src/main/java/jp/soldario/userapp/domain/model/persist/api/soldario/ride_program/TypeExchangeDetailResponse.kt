/*
 * Models a prize-type exchange response as mutable, Serializable classes: a top-level list of
 * Prize entries, each holding Name entries and a target prize type. Every property starts with an
 * empty default, and the JSON adapters keep that default when a key is missing from the input.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ## TypeExchangeDetailResponse
 * - プライズ変更種類一覧のレスポンスクラス
 *
 * @property typeExchangeDetailList    プライズ変更種類一覧
 */
@JsonClass(generateAdapter = true)
class TypeExchangeDetailResponse: Serializable {

    @Json(name = "type_exchange_detail_list")
    var typeExchangeDetailList: List<Prize> = emptyList()

    /**
     * ## Prize
     * - プライズクラス
     *
     * @property nameList      プライズ名一覧
     * @property toPrizeType   変換先プライズ種類
     */
    @JsonClass(generateAdapter = true)
    class Prize: Serializable {

        // Each Name entry pairs a name with a language string.
        @Json(name = "name_list")
        var nameList: List<Name> = emptyList()

        @Json(name = "to_prize_type")
        var toPrizeType: String = ""

        /**
         * ## Name
         * - プライズ名クラス
         *
         * @property name          プライズ名
         * @property language      言語
         */
        @JsonClass(generateAdapter = true)
        class Name: Serializable {

            @Json(name = "name")
            var name: String = ""

            @Json(name = "language")
            var language: String = ""
        }
    }
}
