/*
 * Declares session, token and account operations. Suspend calls check, refresh, fetch, restore or
 * end the session, flows publish its state, and synchronous getters and setters read and store the
 * DispatchUpdate token and the Choice account.
 */
package jp.soldario.userapp.data.repository

import app.booking.ReserveLaunchConfig
import app.booking.data.ReserveOrderData
import app.drivedata.DriveCarState
import app.launch.DispatchUpdate
import app.launch.ReserveSlotResult
import app.booking.ResolvedSlotList
import choice.Choice
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveOrder
import launch.SearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {
    /**
     * Default no-op body, like loadSession and login, so implementations need not override it.
     */
    suspend fun checkSession() {}
    suspend fun refreshSession(): Boolean
    suspend fun loadSession() {}
    suspend fun fetchSession(): ReserveLaunchConfig?
    suspend fun updateProfile(driveCarState: DriveCarState)
    suspend fun logout(): ReserveSlotResult
    fun profileFlow(): Flow<Pair<OrderModel?, ReserveOrder?>>
    fun accountFlow(): Flow<SearchState>
    fun sessionFlow(): Flow<Boolean>
    /**
     * The only member returning a StateFlow, so collectors always get a current DispatchUpdate at
     * once.
     */
    fun authStateFlow(): StateFlow<DispatchUpdate>
    fun loginStateFlow(): Flow<Choice>
    fun logoutStateFlow(): Flow<ReserveOrderData>
    fun tokenFlow(): Flow<Choice>
    fun getToken(): DispatchUpdate
    fun getAccountInfo(): Choice
    suspend fun login() {}
    suspend fun restoreSession(): ResolvedSlotList
    fun saveToken(token: DispatchUpdate)
    fun saveAccount(accountInfo: Choice)
}
