package app.launch

/**
 * A route fetch's progress as the reserve route store reports it: started, done, or failed with
 * the error that ended it.
 */
sealed interface LaunchEvent {
    object Loading : LaunchEvent

    object Success : LaunchEvent

    data class Failure(val error: Throwable) : LaunchEvent
}
