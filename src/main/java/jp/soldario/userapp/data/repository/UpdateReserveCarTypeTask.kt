/*
 * Saves the current order info's reserve car type through the car type repository, with the flag
 * fixed to true.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateReserveCarTypeTask(impl: ReserveOrderRepositoryImpl) {
    impl.carTypeRepository.updateReserveCarType(
        impl.getOrderInfo().reserveCarType,
        true
    )
}
