package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of CancelOrderParam's cars list, as CancelCarJsonAdapter reads and writes it (its
 * carIndex has a default, which the adapter's defaults constructor fills in).
 */
@JsonClass(generateAdapter = true)
data class CancelCar(
    @Json(name = "carIndex") val carIndex: Int = 0
)
