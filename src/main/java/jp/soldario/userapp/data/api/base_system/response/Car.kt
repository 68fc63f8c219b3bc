package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of GetCarInfo's cars list, as CarJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class Car(
    @Json(name = "car")
    val car: CarParam
)
