/*
 * Holds a prize exchange detail in which every property is nullable and starts at null, @Json
 * names give the snake_case keys Moshi reads and writes, and the class implements
 * java.io.Serializable.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PrizeExchangeDetailResponse : Serializable {

    @Json(name = "code")
    var code: String? = null

    @Json(name = "expire_datetime")
    var expireDatetime: String? = null

    @Json(name = "selected_type")
    var selectedType: String? = null

    @Json(name = "url")
    var url: String? = null

    @Json(name = "is_append_user_info_query")
    var isAppendUserInfoQuery: Boolean? = null
}
