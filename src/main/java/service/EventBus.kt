package service

/**
 * The marketing SDK's domain service: forwards the user's and the orders' changes to the SDK's recorders.
 * TaxiApplication launches it once at start (KarteDomainServiceImpl).
 */
interface EventBus {
    fun launch()

    suspend fun setBraneMexIdentify(affiliationStatus: Int)
}
