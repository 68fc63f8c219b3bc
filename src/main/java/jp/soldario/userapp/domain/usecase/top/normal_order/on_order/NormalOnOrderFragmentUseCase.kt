package jp.soldario.userapp.domain.usecase.top.normal_order.on_order

import app.ordering.domain.OrderStateSource
import kotlinx.coroutines.flow.Flow
import app.ordering.domain.NormalOnOrderDomainModel as NormalOnOrderUiData

/**
 * The on-order page's use case; its view model holds it as the [OrderStateSource]: the state
 * record is the order flow, and resolving is watching the order for route updates.
 */
interface NormalOnOrderFragmentUseCase : OrderStateSource {
    val orderFlow: Flow<NormalOnOrderUiData>

    suspend fun updateRouteData()

    override fun getStateRecord(): Flow<NormalOnOrderUiData> = orderFlow

    override suspend fun resolve() = updateRouteData()
}
