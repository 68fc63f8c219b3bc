/*
 * Declares fare-information operations: observing fare data, fetching a fare by type, loading
 * route information and opening a FAQ by category.
 */
package jp.soldario.userapp.domain.usecase.fare_info

import kotlinx.coroutines.flow.SharedFlow
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import jp.soldario.userapp.viewmodel.fare_info.FaqCategory

interface NormalOrderFareInfoActivityUseCase {

    fun observeFareInfo(): SharedFlow<*>

    suspend fun fetchFare(fareType: FareType): Any?

    suspend fun loadRouteInfo()

    fun openFaq(category: FaqCategory)

    /**
     * This enum is separate from the config FareType used by the domain model.
     */
    enum class FareType {
        METER,
        PREDETERMINED,
        AUTO,
        ;
    }
}
