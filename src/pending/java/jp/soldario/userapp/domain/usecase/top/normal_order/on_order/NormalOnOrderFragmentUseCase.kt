package jp.soldario.userapp.domain.usecase.top.normal_order.on_order

import kotlinx.coroutines.flow.Flow
import usecase.NormalOnOrderUiData

interface NormalOnOrderFragmentUseCase {
    val orderFlow: Flow<NormalOnOrderUiData>

    suspend fun updateRouteData()
}
