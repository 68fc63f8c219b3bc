/*
 * Holds one passenger's details read from a JSON response, each property bound to the JSON key of
 * the same name. Only passengerName, phoneCountryCode and tel are non-null; the other seven,
 * including the passenger and luggage counts, may be null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.Gender

@JsonClass(generateAdapter = true)
data class PassengerResponse(
    @Json(name = "passengerName")
    val passengerName: String,
    @Json(name = "kanjiName")
    val kanjiName: String?,
    @Json(name = "englishName")
    val englishName: String?,
    @Json(name = "phoneCountryCode")
    val phoneCountryCode: String,
    @Json(name = "tel")
    val tel: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "gender")
    val gender: Gender?,
    @Json(name = "passportNumber")
    val passportNumber: String?,
    @Json(name = "numberPassenger")
    val numberPassenger: Int?,
    @Json(name = "numberLuggage")
    val numberLuggage: Int?
)
