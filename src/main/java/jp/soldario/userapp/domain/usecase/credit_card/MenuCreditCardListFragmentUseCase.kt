/*
 * Card list menu use case: initialisation, a shared CreditCardState stream, card-count checks and
 * fetching the user.
 */
package jp.soldario.userapp.domain.usecase.credit_card

import app.booking.User
import kotlinx.coroutines.flow.SharedFlow

interface MenuCreditCardListFragmentUseCase {
    suspend fun initialize()
    fun getEvents(): SharedFlow<CreditCardState>
    fun hasEnoughCreditCards(): Boolean
    fun hasEnoughCabCards(): Boolean
    suspend fun fetchUser(): User
}
