package api2

import jp.soldario.userapp.domain.model.business.BusinessPaymentId

/**
 * Authorizes a business (billing) payment before it is used, for a ride or for QR payment
 * (`AuthorizeBusinessPaymentApiRepositoryImpl`); fails with the back end's error when it can't be used. Callers read
 * nothing from its answer.
 */
interface AuthorizeBusinessPaymentApiRepository {
    suspend fun authorizeBusinessPayment(businessPaymentId: BusinessPaymentId, isForQr: Boolean): Any?
}
