package api2

import jp.soldario.userapp.domain.model.business.BusinessPaymentId

/**
 * Authorizes a business (billing) payment method (`authorizeBusinessPayment`). Written from its
 * implementation, `AuthorizeBusinessPaymentApiRepositoryImpl`, and its caller,
 * `NewPaymentRepositoryImpl`.
 */
interface AuthorizeBusinessPaymentApiRepository {
    suspend fun authorizeBusinessPayment(businessPaymentId: BusinessPaymentId, isForQr: Boolean)
}
