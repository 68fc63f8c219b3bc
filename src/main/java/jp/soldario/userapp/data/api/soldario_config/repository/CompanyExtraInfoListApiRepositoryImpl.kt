/*
 * Backs CompanyInfoSource by fetching companyExtraInfoList.json through SoldarioConfigApiService.
 * The call runs inside the config package's retryIO, so callers get the parsed list or whatever
 * exception retryIO rethrows after its attempts.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.CompanyInfoSource
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse

class CompanyExtraInfoListApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : CompanyInfoSource {
    override suspend fun companyExtraInfoList(): CompanyExtraInfoListResponse {
        return retryIO {
            soldarioConfigApiService.companyExtraInfoList()
        }
    }
}
