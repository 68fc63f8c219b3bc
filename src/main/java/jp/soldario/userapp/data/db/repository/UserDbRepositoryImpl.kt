package jp.soldario.userapp.data.db.repository

import app.booking.User
import app.booking.UserSubscriptionStatus
import app.dao.UserDao
import app.datasource.UserDbRepository
import app.entity.UserEntity
import logging.ErrorLogger
import jp.soldario.userapp.data.api.base_system.response.GetUserResponse
import jp.soldario.userapp.domain.model.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class UserDbRepositoryImpl(
    private val dao: UserDao
) : UserDbRepository {

    /**
     * Maps a nullable entity to User, copying every field unchanged except birthday.
     */
    private fun toDomainModel(entity: UserEntity?): User {
        entity ?: return User.EMPTY

        val id = entity.userId
        val name = entity.name
        val gender = entity.gender
        var birthday: LocalDate? = null
        // Birthday is stored as yyyyMMdd text
        entity.birthday?.let {
            // Blank or whitespace-only text is skipped, which leaves birthday null without
            // logging.
            if (!it.isBlank()) {
                try {
                    val format = DateTimeFormatter.ofPattern("yyyyMMdd")
                    // For example, "19900315" parses to 1990-03-15, while "1990-03-15" does not
                    // fit the pattern and is caught below.
                    birthday = LocalDate.parse(it, format)
                } catch (e: DateTimeParseException) {
                    // A parse failure is logged and birthday stays null, so a malformed stored
                    // value never stops a User from being returned.
                    ErrorLogger.logException(e)
                }
            }
        }
        val phoneCountryCode = entity.phoneCountryCode
        val phoneNumber = entity.phoneNumber
        val isPhoneNumberVerified = entity.isPhoneNumberVerified
        val email = entity.email
        val isEmailVerified = entity.isEmailVerified
        val isPremium = entity.isPremium

        return User(
            userId = id,
            name = name,
            gender = gender,
            birthday = birthday,
            phoneCountryCode = phoneCountryCode,
            phoneNumber = phoneNumber,
            isPhoneNumberVerified = isPhoneNumberVerified,
            email = email,
            isEmailVerified = isEmailVerified,
            isPremium = isPremium
        )
    }

    override suspend fun get(): User {
        val entity = dao.getUser()
        val user = toDomainModel(entity)
        ErrorLogger.log("Room User get:$user")
        return user
    }

    override fun observe(): Flow<User> = dao.observeUser().map {
        val user = toDomainModel(it)
        ErrorLogger.log("Room User observe:$user")
        user
    }

    override suspend fun update(response: GetUserResponse) {
        val entity = dao.getUser()

        if (entity == null) {
            ErrorLogger.logError("Failure Update Room User: Entity is Null.")
            return
        }

        // copy keeps isPremium from the stored row, so a profile refresh leaves the subscription
        // state as it was.
        val updatedEntity = entity.copy(
            userId = UserId(response.userId),
            name = response.passengerName,
            gender = response.gender,
            birthday = response.birthday,
            phoneCountryCode = response.phoneCountryCode,
            phoneNumber = response.phoneNumber,
            isPhoneNumberVerified = response.phoneNumberStatus,
            email = response.email,
            isEmailVerified = response.emailStatus
        )
        ErrorLogger.log("Room User update:$updatedEntity")
        dao.insertUser(updatedEntity)
    }

    override suspend fun update(status: UserSubscriptionStatus) {
        val entity = dao.getUser()

        if (entity == null) {
            ErrorLogger.logError("Failure Update Room User: Entity is Null.")
            return
        }

        // Only isPremium changes here; all profile fields keep their stored values.
        val updatedEntity = entity.copy(
            isPremium = status.isJoinedSubscriptionActive
        )
        ErrorLogger.log("Room User update:$updatedEntity")
        dao.insertUser(updatedEntity)
    }

    override suspend fun insert(response: GetUserResponse, status: UserSubscriptionStatus) {
        // Unlike the update overloads, this needs no existing row and sets every field, including
        // isPremium, from the two arguments.
        val newEntity = UserEntity(
            userId = UserId(response.userId),
            name = response.passengerName,
            gender = response.gender,
            birthday = response.birthday,
            phoneCountryCode = response.phoneCountryCode,
            phoneNumber = response.phoneNumber,
            isPhoneNumberVerified = response.phoneNumberStatus,
            email = response.email,
            isEmailVerified = response.emailStatus,
            isPremium = status.isJoinedSubscriptionActive
        )
        ErrorLogger.log("Room User insert:$newEntity")
        dao.insertUser(newEntity)
    }
}
