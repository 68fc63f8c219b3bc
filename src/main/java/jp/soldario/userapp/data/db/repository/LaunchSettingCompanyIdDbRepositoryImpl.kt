/*
 * Keeps the list of launch-setting company ids in the database, turning CompanyId values into
 * entities on write and back into CompanyId on read.
 */
package jp.soldario.userapp.data.db.repository

import app.booking.CompanyId
import app.dao.LaunchSettingCompanyIdDao
import app.datasource.LaunchSettingCompanyIdDbRepository
import app.entity.LaunchSettingCompanyIdEntity
import app.entity.toCompanyId

class LaunchSettingCompanyIdDbRepositoryImpl(
    private val dao: LaunchSettingCompanyIdDao
) : LaunchSettingCompanyIdDbRepository {

    override suspend fun replaceCompanyIds(companyIds: List<CompanyId>) {
        val entities = companyIds.map { LaunchSettingCompanyIdEntity.create(it.value) }
        // An empty list leaves the stored ids in place; only deleteAllCompanyIds clears them.
        if(entities.isNotEmpty()){
            dao.replaceCompanyIds(entities)
        }
    }

    override suspend fun getAll(): List<CompanyId> =
        dao.getCompanyIds().map { it.toCompanyId() }

    override suspend fun deleteAllCompanyIds() {
        dao.deleteAllCompanyIds()
    }
}
