/*
 * Turns the repository's order stream into fare-info domain models.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve

import jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveOrderFareInfoActivityUseCase
import jp.soldario.userapp.data.repository.ReserveOrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReserveOrderFareInfoActivityUseCaseImpl(
    reserveFareInfoRepository: ReserveOrderRepository
) : ReserveOrderFareInfoActivityUseCase {
    /**
     * The repository flow is obtained once, at construction, and each collector of fareInfoFlow
     * starts its own collection of it.
     */
    private val orderModel = reserveFareInfoRepository.orderModelFlow()

    override val fareInfoFlow: Flow<ReserveOrderFareInfoDomainModel> = flow {
        orderModel.collect {
            // Null orders are skipped, so collectors receive nothing until the first non-null
            // order arrives.
            if (it != null) {
                val domainModel = ReserveOrderFareInfoDomainModel.fromData(it)
                emit(domainModel)
            }
        }
    }

}
