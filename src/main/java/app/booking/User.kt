/*
 * Holds a booking user's profile, contact details with their verification flags, and premium
 * status, plus a shared blank placeholder.
 */
package app.booking

import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.model.datastore.local.config.Gender
import org.threeten.bp.LocalDate

data class User(
    val userId: UserId,
    val name: String,
    val gender: Gender?,
    val birthday: LocalDate?,
    val phoneCountryCode: String,
    val phoneNumber: String,
    val isPhoneNumberVerified: Boolean,
    val email: String?,
    val isEmailVerified: Boolean,
    val isPremium: Boolean
) {
    companion object Factory {
        /**
         * The placeholder has id 0, an empty name and phone, no optional fields, and every flag
         * set to false.
         */
        val EMPTY = User(
            UserId(0),
            "",
            null,
            null,
            "",
            "",
            false,
            null,
            false,
            false
        )
    }
}
