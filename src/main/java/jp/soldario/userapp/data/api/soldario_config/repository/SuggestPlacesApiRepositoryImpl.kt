/*
 * Returns the suggested places from the config API service's suggestPlaces call, run inside
 * retryIO as the UserSource fetch.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.UserSource
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.util.retryIO

class SuggestPlacesApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : UserSource {
    override suspend fun fetch() = retryIO {
        soldarioConfigApiService.suggestPlaces()
    }
}
