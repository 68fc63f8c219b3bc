package app.datasource

import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse
import jp.soldario.userapp.domain.model.SubscriptionPayment
import kotlinx.coroutines.flow.Flow

/**
 * The latest subscription payment, read once, observed, or saved from a list response.
 */
interface LatestSubscriptionPaymentDbRepository {
    fun observePayments(): Flow<SubscriptionPayment?>
    suspend fun get(): SubscriptionPayment?
    suspend fun savePayments(response: SubscriptionPaymentListResponse)
}
