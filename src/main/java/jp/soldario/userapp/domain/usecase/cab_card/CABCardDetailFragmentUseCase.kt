/*
 * The CAB card detail screen's use case: streams of the order, reserve order and selected payment
 * methods, plus suspending calls that add a CAB card or remove one by id.
 */
package jp.soldario.userapp.domain.usecase.cab_card

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

interface CABCardDetailFragmentUseCase {
    fun getCards(): Flow<Option<OrderModel>>
    fun getPaymentMethods(): Flow<Option<ReserveOrder>>
    suspend fun addCard(paymentMethod: PaymentMethod.Private.CABCard)
    suspend fun removeCard(cardId: String)
    fun getSelectedMethod(): Flow<List<PaymentMethod>>
}
