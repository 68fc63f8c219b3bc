/*
 * Maps a GetUserResponse to the booking User model. It wraps userId, converts the gender code
 * through Gender, and parses birthday.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.model.datastore.local.config.Gender
import logging.ErrorLogger
import app.booking.User as UserInfo
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

fun GetUserResponse.toDomain(): UserInfo {
    val userId = UserId(this.userId)
    val gender = Gender.getGenderFromType(this.gender)
    // A null or blank birthday gives null; "19900115" becomes 1990-01-15, and a malformed value is
    // logged and gives null instead of throwing.
    val birthday: LocalDate? =
        birthday?.takeIf { it.isNotBlank() }?.let {
            try {
                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyyMMdd"))
            } catch (e: DateTimeParseException) {
                ErrorLogger.error(e)
                null
            }
        }

    // The final constructor argument is always false.
    return UserInfo(
        userId,
        passengerName,
        gender,
        birthday,
        phoneCountryCode,
        phoneNumber,
        phoneNumberStatus,
        email,
        emailStatus,
        false
    )
}
