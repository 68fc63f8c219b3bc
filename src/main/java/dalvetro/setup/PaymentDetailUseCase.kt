package dalvetro.setup

interface PaymentDetailUseCase {
    /**
     * Sends the detail screen's premium view event, under the name PaymentHistoryDetailUseCaseImpl
     * overrides.
     */
    suspend fun sendAnalyticsEventPremiumView()
}
