/*
 * Wraps a GetCarInfoParam under the single JSON key GetCarInfo.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCarInfoRequestParam(
    @Json(name = "GetCarInfo") val getCarInfo: GetCarInfoParam
)
