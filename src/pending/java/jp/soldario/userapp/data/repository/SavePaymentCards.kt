/*
 * Passes the credit card response, the default payment response and the CAB card list to the
 * payment method repository, suspending until it finishes saving them.
 */
package jp.soldario.userapp.data.repository

import app.ride.map.PaymentMethodDbRepository
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse

internal suspend fun savePaymentCards(
    paymentMethodDbRepository: PaymentMethodDbRepository,
    creditCards: GetCreditCardResponse,
    defaultPayment: DefaultPaymentResponse,
    cabCards: List<PaymentCardPersistence>
) {
    // The arguments go through in the same order they were received.
    paymentMethodDbRepository.savePaymentCards(
        creditCards,
        defaultPayment,
        cabCards
    )
}
