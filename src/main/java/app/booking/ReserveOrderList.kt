package app.booking

import jp.soldario.userapp.domain.model.ReserveOrder

/**
 * The reserve orders looked up by their order numbers, in the order the back end lists them
 * (`ReserveRepositoryImpl`; the ride history lists them with its orders, empty when the lookup fails).
 */
data class ReserveOrderList(
    val reserveOrderList: List<ReserveOrder>,
)
