/*
 * One sealed set of events for the splash use case: stages without data are objects, and events
 * that carry a value (an error code, a maintenance model, a flag) are data classes.
 */
package jp.soldario.userapp.domain.usecase.splash

import app.booking.SystemMaintenanceModel
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

/**
 * Sealed, so a when over these events is exhaustive without an else branch.
 */
sealed interface SplashEvent {
    object FinishedEvent : SplashEvent

    data class GoogleApiError(val result: Int) : SplashEvent

    object IdleEvent : SplashEvent

    data class LaunchTaskError(val errorCode: APIErrorCode) : SplashEvent

    object ReadyEvent : SplashEvent

    object RetryEvent : SplashEvent

    object StartedEvent : SplashEvent

    data class SystemMaintenanceEvent(val model: SystemMaintenanceModel) : SplashEvent

    data class TaskCompletedEvent(val isClearTaskNeeded: Boolean) : SplashEvent

    object TimeoutEvent : SplashEvent
}
