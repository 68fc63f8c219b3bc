/*
 * Deletes the current order info's payment method through the reserve payment repository.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.deleteReservePaymentMethodTask(impl: ReserveOrderRepositoryImpl) {
    // Throws IllegalStateException when the order info has no payment method.
    impl.reservePaymentRepository.deleteReservePaymentMethod(
        impl.getOrderInfo().paymentMethod ?: error("Required value was null.")
    )
}
