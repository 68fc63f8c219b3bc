/*
 * Car data with company code, radio number, position and distance, plus optional type, color,
 * driver rating, heading and predicted arrival time, mapped to JSON by Moshi.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

/**
 * companyCode, radioNo, carPoint and distance are non-null, so the generated adapter rejects JSON
 * in which any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
data class EmptyCarResponse(
    @Json(name = "companyCode") val companyCode: CompanyCode,
    @Json(name = "radioNo") val radioNo: RadioNo,
    @Json(name = "carTypeCode") val carTypeCode: CarTypeCode?,
    @Json(name = "carColorRgb") val carColorRgb: String?,
    @Json(name = "driverRating") val driverRating: Double?,
    @Json(name = "directionDegree") val directionDegree: Int?,
    @Json(name = "carPoint") val carPoint: Point,
    @Json(name = "distance") val distance: Int,
    @Json(name = "predictedArrivalDate") val predictedArrivalDate: BaseSystemDateTimeString?
)
