package jp.soldario.userapp.data.repository

import app.booking.User
import app.booking.UserSubscriptionStatus
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the use cases, repositories and the Karte service read it: observed as a
 * flow, or fetched once. Written from its callers; every member hands out the same [User].
 */
interface UserRepository2 {
    fun observeUser(): Flow<User>

    fun observeUserProfile(): Flow<User>

    fun userFlow(): Flow<User>

    fun userSessionFlow(): Flow<User>

    suspend fun fetchUser(): User

    suspend fun fetchUserSession(): User

    suspend fun getUser(): User

    suspend fun loadUser(): User

    suspend fun refresh()

    fun observeUserSubscriptionStatus(): Flow<UserSubscriptionStatus>

    suspend fun fetchUserSubscriptionStatus(): UserSubscriptionStatus

    fun isFetchFailed(): Boolean
}
