/*
 * Fetches the app config, throwing IllegalStateException when the result is null.
 */
package jp.soldario.userapp.model.repository.user

internal suspend fun sendAuthPhoneNumberClientId(repository: UserRepository) =
    checkNotNull(repository.configRepository.fetchAppConfig())
