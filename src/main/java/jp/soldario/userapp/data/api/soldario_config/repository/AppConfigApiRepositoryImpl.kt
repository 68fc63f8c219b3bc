/*
 * Serves the app configuration for the AppConfigApiRepository interface. It fetches config.json
 * through SoldarioConfigApiService inside the config package's retryIO, so callers get the parsed
 * response or the exception that retryIO lets through.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.AppConfigApiRepository
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse
import jp.soldario.userapp.data.api.soldario_config.util.retryIO

class AppConfigApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : AppConfigApiRepository {

    override suspend fun get(): AppConfigResponse {
        return retryIO {
            soldarioConfigApiService.config()
        }
    }
}
