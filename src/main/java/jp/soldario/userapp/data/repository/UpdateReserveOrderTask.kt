/*
 * Saves the current order info through the reserve repository's update call.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateReserveOrderTask(impl: ReserveOrderRepositoryImpl) {
    impl.reserveRepository.updateReserveOrder(impl.getOrderInfo())
}
