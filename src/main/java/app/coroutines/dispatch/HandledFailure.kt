/*
 * Wraps a throwable with a handled flag, stored as an int so the class-wide field updater can
 * change it atomically.
 */
package app.coroutines.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class HandledFailure(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean get() = handledUpdater.get(this) != 0

    /**
     * Returns true only for the caller that flips 0 to 1; later calls, or instances built with
     * handled = true, get false.
     */
    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"

    companion object {
        // updates _handled atomically; the field is looked up by name
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<HandledFailure> =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }
}
