/*
 * Holds the prefecture list response: a Serializable wrapper with a mutable list that defaults to
 * empty, plus Prefecture entries that each carry a sort key and a nested DisplayName with an
 * English name.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PrefectureListResponse: Serializable {
    @Json(name = "prefectureList")
    var prefectureList: List<Prefecture> = emptyList()

    @JsonClass(generateAdapter = true)
    class Prefecture(
        /** 都道府県名 */
        @Json(name = "name") val name: String,
        @Json(name = "prefectureSortKey") val prefectureSortKey: Int,
        @Json(name = "displayName") val displayName: DisplayName
    )

    @JsonClass(generateAdapter = true)
    class DisplayName(
        /** 都道府県名(英語) */
        @Json(name = "en") val en: String
    )
}
