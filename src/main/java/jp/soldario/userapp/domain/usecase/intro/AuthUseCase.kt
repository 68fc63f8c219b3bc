/*
 * Declares two suspending launch steps, launchTasks and fetchClientInfo, neither returning a
 * value.
 */
package jp.soldario.userapp.domain.usecase.intro

interface AuthUseCase {
    suspend fun launchTasks()

    suspend fun fetchClientInfo()
}
