/*
 * Registers a credit card through 3-D Secure, checks whether a member already has one, and sets
 * the default card.
 */
package jp.soldario.userapp.domain.usecase.register_credit_card

import creditcard.CreditCardRegistrationResult
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.model.datastore.local.config.CreditCardData

interface RegisterCreditCardFragmentUseCase {
    suspend fun setDefaultCreditCard(zenmeDexKaiinId: String)

    suspend fun existsCreditCard(zenmeDexMemberId: ZenmeDexMemberId): Boolean

    suspend fun registerCreditCardBy3dSecure(data: CreditCardData): CreditCardRegistrationResult
}
