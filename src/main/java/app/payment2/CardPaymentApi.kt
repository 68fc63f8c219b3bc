/*
 * Declares the card payment operations: flows of the current normal order and the current reserve
 * order, each wrapped in Option, and suspend calls that update, delete or look up a private credit
 * card.
 */
package app.payment2

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

interface CardPaymentApi {
    fun normalOrderFlow(): Flow<Option<OrderModel>>

    fun reserveOrderFlow(): Flow<Option<ReserveOrder>>

    suspend fun updateCreditCard(creditCard: PaymentMethod.Private.CreditCard)

    suspend fun deleteCreditCard(creditCard: PaymentMethod.Private.CreditCard)

    suspend fun getCreditCard(memberId: ZenmeDexMemberId): PaymentMethod.Private.CreditCard?
}
