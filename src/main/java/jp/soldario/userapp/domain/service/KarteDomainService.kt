package jp.soldario.userapp.domain.service

/**
 * Sends the app's events and user properties to the marketing SDK.
 */
interface KarteDomainService {

    fun launch()

    suspend fun setBraneMexIdentify(affiliationStatus: Int)
}
