/*
 * Holds a rating reply: the order number read from the JSON key order_no and a fractional rating
 * read from rating.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo

@JsonClass(generateAdapter = true)
 data class GetRatingResponse(
    @Json(name = "order_no")
    val orderNo: OrderNo,
    @Json(name = "rating")
    val rating: Double
)
