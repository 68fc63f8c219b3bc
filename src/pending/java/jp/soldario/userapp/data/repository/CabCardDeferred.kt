/*
 * Suspends to fetch CAB cards from the payment method repository, returning only how many there
 * are.
 */
package jp.soldario.userapp.data.repository

import app.ride.map.PaymentMethodDbRepository

internal suspend fun cabCardDeferred(paymentMethodDbRepository: PaymentMethodDbRepository) =
    paymentMethodDbRepository.fetchCabCards().size
