/*
 * Suspends to fetch credit cards through the API repository, returning its response as is.
 */
package jp.soldario.userapp.data.repository

import api.CreditCardApiRepository

internal suspend fun creditCardsDeferred(creditCardApiRepository: CreditCardApiRepository) =
    creditCardApiRepository.fetchCreditCards()
