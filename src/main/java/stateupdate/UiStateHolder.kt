package stateupdate

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds a use case's latest [T], starting at [initialValue]; every update sets it and publishes it to [flow]. Updates
 * from collectors on other threads (a use case's flows on Dispatchers.Default) each apply to the latest value, and the
 * value published last is the latest, so none is lost.
 */
class UiStateHolder<T>(private val flow: MutableSharedFlow<in T>, initialValue: T) {

    @Volatile
    var value: T = initialValue
        private set

    // The number of the latest update, and of the latest whose publishing has returned; both guarded by this holder.
    private var updates = 0L
    private var published = 0L

    val state: T get() = value

    suspend fun update(transform: (T) -> T) {
        var (next, number) = synchronized(this) { transform(value).also { value = it } to ++updates }
        while (true) {
            flow.emit(next)
            synchronized(this) {
                if (published <= number) {
                    published = number
                    return
                }
                // A later update on another thread went out first: the latest value goes out after it.
                next = value
                number = updates
            }
        }
    }

    suspend fun updateState(transform: (T) -> T) = update(transform)

    suspend fun dispatch(transform: (T) -> T) = update(transform)
}
