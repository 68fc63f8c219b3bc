package usecase

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import places.HasCoordinate

/**
 * The edit-area screen's use case: the stored order, the favourite places, and setting an order's destination.
 */
interface EditAreaActivityUseCase {
    fun observeOrder(): Flow<Option<OrderModel>>

    suspend fun loadFavoritePlaces(): Any?

    suspend fun searchFavoritePlaces(lat: Double, lng: Double, limit: Int): Any?

    suspend fun setDestinations(orderNo: OrderNo, place: HasCoordinate)
}
