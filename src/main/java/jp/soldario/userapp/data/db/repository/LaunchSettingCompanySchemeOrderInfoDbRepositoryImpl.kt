/*
 * Reads and writes a single company scheme order info string, wrapping it in
 * CompanySchemeOrderInfoEntity on save.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.LaunchSettingCompanySchemeOrderInfoDao
import app.datasource.LaunchSettingCompanySchemeOrderInfoDbRepository
import app.entity.CompanySchemeOrderInfoEntity

class LaunchSettingCompanySchemeOrderInfoDbRepositoryImpl(
    private val dao: LaunchSettingCompanySchemeOrderInfoDao
) : LaunchSettingCompanySchemeOrderInfoDbRepository {

    /**
     * Gives null when the DAO returns no entity, so callers must handle the case where nothing was
     * saved.
     */
    override suspend fun get(): String? =
        dao.loadLaunchSettingCompanySchemeOrderInfo()?.companySchemeOrderInfo

    override suspend fun saveLaunchSettingCompanySchemeOrderInfo(
        companySchemeOrderInfo: String
    ) {
        dao.saveLaunchSettingCompanySchemeOrderInfo(
            CompanySchemeOrderInfoEntity(companySchemeOrderInfo = companySchemeOrderInfo)
        )
    }
}
