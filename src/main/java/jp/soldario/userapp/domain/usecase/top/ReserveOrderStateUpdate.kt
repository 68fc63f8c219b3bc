/*
 * Reducer that replaces any state with FavoriteRegistrationStart carrying the reserve-order flag;
 * ReserveOrderStateFlowCollector applies it through the effect store.
 */
package jp.soldario.userapp.domain.usecase.top

internal class ReserveOrderStateUpdate(
    private val hasReserveOrder: Boolean
) : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toAvailabilityState()

    private fun toAvailabilityState(): TopState2 {
        return TopState2.FavoriteRegistrationStart(hasReserveOrder)
    }
}
