/*
 * Holds a user profile with phone and email verification flags and premium status, and only
 * birthday and email may be null.
 */
package app.entity

import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.model.datastore.local.config.Gender

data class UserEntity(
    val id: Int = 0,
    val userId: UserId,
    val name: String,
    val gender: Gender,
    val birthday: String?,
    val phoneCountryCode: String,
    val phoneNumber: String,
    val isPhoneNumberVerified: Boolean,
    val email: String?,
    val isEmailVerified: Boolean,
    val isPremium: Boolean
)
