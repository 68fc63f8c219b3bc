package stateupdate

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds a use case's latest [T], starting at [initialValue]; every update sets it and publishes it to [flow].
 */
class UiStateHolder<T>(private val flow: MutableSharedFlow<in T>, initialValue: T) {

    var value: T = initialValue
        private set

    val state: T get() = value

    suspend fun update(transform: (T) -> T) {
        value = transform(value)
        flow.emit(value)
    }

    suspend fun updateState(transform: (T) -> T) = update(transform)

    suspend fun dispatch(transform: (T) -> T) = update(transform)
}
