package app.datasource

/**
 * The launch link's company-scheme order info: one stored string, null while none has been saved.
 */
interface LaunchSettingCompanySchemeOrderInfoDbRepository {
    suspend fun get(): String?

    suspend fun saveLaunchSettingCompanySchemeOrderInfo(companySchemeOrderInfo: String)
}
