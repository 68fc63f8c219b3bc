package jp.soldario.userapp.domain.service

import io.reactivex.rxjava3.core.Flowable
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow

/**
 * Taxi restricted areas and whether their notice shows for the current order.
 */
interface RestrictedAreaDomainService {

    fun updatePrice(orderType: OrderType, f: Float)

    fun getSharedRestrictedAreaData(): Flowable<List<RestrictedAreaData>>

    fun restrictedAreaVisibilityUpdates(): Flow<Boolean>

    fun refresh()
}
