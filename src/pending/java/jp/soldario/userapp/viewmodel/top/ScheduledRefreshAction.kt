/*
 * Suspending action that asks the model's ride ticket subject to refresh.
 */
package jp.soldario.userapp.viewmodel.top

class ScheduledRefreshAction(private val model: TopViewActivityModel) {
    suspend fun runSuspend() {
        model.rideTicketSubject.refresh()
    }
}
