package app.datasource

import app.booking.CompanyId

/**
 * The companies a launch link asked for, kept for the order that follows the launch.
 */
interface LaunchSettingCompanyIdDbRepository {
    suspend fun replaceCompanyIds(companyIds: List<CompanyId>)

    suspend fun getAll(): List<CompanyId>

    suspend fun deleteAllCompanyIds()
}
