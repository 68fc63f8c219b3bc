/*
 * Holds one passenger's details for JSON. Only passengerName, phoneCountryCode and tel have no
 * default, so those three must be supplied; every other field defaults to null when absent.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Passenger(
        @Json(name = "passengerName") val passengerName: String,
        @Json(name = "kanjiName") val kanjiName: String? = null,
        @Json(name = "englishName") val englishName: String? = null,
        @Json(name = "phoneCountryCode") val phoneCountryCode: String,
        @Json(name = "tel") val tel: String,
        @Json(name = "email") val email: String? = null,
        @Json(name = "gender") val gender: Int? = null,
        @Json(name = "passportNumber") val passportNumber: String? = null,
        @Json(name = "numberPassenger") val numberPassenger: Int? = null,
        @Json(name = "numberLaggage") val numberLuggage: Int? = null
)
