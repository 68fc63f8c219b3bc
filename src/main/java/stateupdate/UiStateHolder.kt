package stateupdate

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds a use case's latest [T], starting at [initialValue]; every update sets it and publishes it to [flow]. Updates
 * from collectors on other threads (a use case's flows on Dispatchers.Default) each apply to the latest value, so none
 * is lost.
 */
class UiStateHolder<T>(private val flow: MutableSharedFlow<in T>, initialValue: T) {

    var value: T = initialValue
        private set

    val state: T get() = value

    suspend fun update(transform: (T) -> T) {
        flow.emit(synchronized(this) { transform(value).also { value = it } })
    }

    suspend fun updateState(transform: (T) -> T) = update(transform)

    suspend fun dispatch(transform: (T) -> T) = update(transform)
}
