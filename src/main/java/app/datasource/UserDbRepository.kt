package app.datasource

import app.booking.User
import app.booking.UserSubscriptionStatus
import jp.soldario.userapp.data.api.base_system.response.GetUserResponse
import kotlinx.coroutines.flow.Flow

/**
 * The stored user: read, observed, and written from a user response (with or without the
 * subscription status). `observeUser`/`getUser`/`saveUser` are the names its use cases call.
 */
interface UserDbRepository {
    suspend fun get(): User
    fun observe(): Flow<User>
    suspend fun update(response: GetUserResponse)
    suspend fun update(status: UserSubscriptionStatus)
    suspend fun insert(response: GetUserResponse, status: UserSubscriptionStatus)

    fun observeUser(): Flow<User> = observe()
    suspend fun getUser(): User = get()
    // A user response goes over the stored user; with none stored yet (the store is in memory), it is stored as the
    // user, with no subscription status, as UserRepositoryImpl.fetch stores it when that status fails.
    suspend fun saveUser(response: GetUserResponse) =
        if (get() == User.EMPTY) insert(response, UserSubscriptionStatus.EMPTY) else update(response)
}
