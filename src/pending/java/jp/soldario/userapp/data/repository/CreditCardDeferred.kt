/*
 * Suspends to fetch credit cards from the payment method repository, returning only how many there
 * are.
 */
package jp.soldario.userapp.data.repository

import app.ride.map.PaymentMethodDbRepository

internal suspend fun creditCardDeferred(paymentMethodDbRepository: PaymentMethodDbRepository) =
    paymentMethodDbRepository.fetchCreditCards().size
