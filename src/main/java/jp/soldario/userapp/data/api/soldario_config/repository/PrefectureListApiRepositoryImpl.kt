/*
 * Backs PrefectureSource by fetching prefectureList.json through SoldarioConfigApiService. Each
 * call is wrapped in the config package's retryIO, so callers receive the parsed list or the
 * exception retryIO finally rethrows.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.PrefectureSource
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse

class PrefectureListApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : PrefectureSource {

    override suspend fun prefectureList(): PrefectureListResponse {
        return retryIO {
            soldarioConfigApiService.prefectureList()
        }
    }
}
