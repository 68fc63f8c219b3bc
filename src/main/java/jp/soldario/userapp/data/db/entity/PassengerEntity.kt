/*
 * Holds one passenger's name variants, phone, email, gender, passport number and party and luggage
 * counts, built field by field from a PassengerResponse by the companion factory.
 */
package jp.soldario.userapp.data.db.entity

import jp.soldario.userapp.data.api.base_system.response.PassengerResponse
import jp.soldario.userapp.model.datastore.local.config.Gender

data class PassengerEntity(
    val passengerName: String,
    val kanjiName: String?,
    val englishName: String?,
    val phoneCountryCode: String,
    val tel: String,
    val email: String?,
    val gender: Gender?,
    val passportNumber: String?,
    val numberPassenger: Int?,
    val numberLuggage: Int?

) {
    companion object {
        /**
         * Every value is copied unchanged with no defaults or validation, so a null optional field
         * in the response stays null here, and a type change in PassengerResponse has to be
         * matched in this entity.
         */
        fun fromPassengerResponse(response: PassengerResponse): PassengerEntity {
            return PassengerEntity(
                passengerName = response.passengerName,
                kanjiName = response.kanjiName,
                englishName = response.englishName,
                phoneCountryCode = response.phoneCountryCode,
                tel = response.tel,
                email = response.email,
                gender = response.gender,
                passportNumber = response.passportNumber,
                numberPassenger = response.numberPassenger,
                numberLuggage = response.numberLuggage
            )
        }
    }
}
