/*
 * The company config as a list of app.booking.Company: observed as a Flow, refreshed or cleared
 * with the resulting list returned, and saved either from two string lists or from three API
 * responses plus the company setting preference.
 */
package app.datasource

import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference
import kotlinx.coroutines.flow.Flow

interface CompanyConfigSource {
    suspend fun clearConfig(): List<app.booking.Company>

    suspend fun refreshConfig(): List<app.booking.Company>

    suspend fun saveCompanyLists(companyList: List<String>, extraInfoList: List<String>)

    /**
     * All four parts arrive in one call, so a caller must hold every response before saving any of
     * them.
     */
    suspend fun saveConfig(
        getCompanyListResponse: GetCompanyListResponse,
        companyExtraInfoListResponse: CompanyExtraInfoListResponse,
        prefectureListResponse: PrefectureListResponse,
        companySettingPreference: CompanySettingPreference
    )

    fun observeConfig(): Flow<List<app.booking.Company>>
}
