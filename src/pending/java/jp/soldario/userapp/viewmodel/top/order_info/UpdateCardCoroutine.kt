/*
 * Suspending wrapper that passes the card input's payment card and the token to the use case's
 * updateCard.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jh.CardInput

internal class UpdateCardCoroutine(
    private val model: ReserveOrderQuickSetupConfirmViewModel,
    private val cardInput: CardInput,
    private val token: String
) {

    suspend fun invoke() {
        // checkNotNull throws IllegalStateException when paymentMethod or its card is null.
        model.useCase.updateCard(checkNotNull(cardInput.paymentMethod?.card), token)
    }
}
