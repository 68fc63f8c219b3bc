/*
 * Loading stages of an empty-car search, passed to the search's state-change listener.
 */
package jp.soldario.userapp.data.repository

enum class EmptyCarLoadingState {
    Idle, PreLoading, PreExecuting, Executing;

    val isIdle: Boolean
        get() = this == Idle

    val isPreLoading: Boolean
        get() = this == PreLoading
}
