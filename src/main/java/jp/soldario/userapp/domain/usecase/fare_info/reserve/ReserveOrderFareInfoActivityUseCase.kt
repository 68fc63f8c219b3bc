/*
 * Exposes the reserve order fare info screen's data as a single Flow.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve

import kotlinx.coroutines.flow.Flow

interface ReserveOrderFareInfoActivityUseCase {
    val fareInfoFlow: Flow<ReserveOrderFareInfoDomainModel>
}
