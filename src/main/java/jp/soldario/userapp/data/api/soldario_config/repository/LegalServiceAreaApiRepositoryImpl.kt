/*
 * Backs ConfigSource with the legal service area data from legalServiceArea.json. The call goes
 * through SoldarioConfigApiService wrapped in the config package's retryIO, so failures reach
 * callers only as the exceptions retryIO rethrows.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.ConfigSource
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse
import jp.soldario.userapp.data.api.soldario_config.util.retryIO

class LegalServiceAreaApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : ConfigSource {

    override suspend fun getLegalServiceArea(): LegalServiceAreaResponse {
        return retryIO {
            soldarioConfigApiService.legalServiceArea()
        }
    }
}
