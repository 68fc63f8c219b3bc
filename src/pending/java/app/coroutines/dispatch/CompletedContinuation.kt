/*
 * Records a continuation's final result together with its optional cancel handler, onCancellation
 * callback, idempotent resume token and cancel cause; a non-null cause alone marks it cancelled.
 */
package app.coroutines.dispatch

import kotlinx.coroutines.CancellableContinuationImpl

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Runs the cancel handler before onCancellation, skipping whichever is null, and passes the
     * same cause to both.
     */
    fun CancellableContinuationImpl<*>.callOnCancellation(cause: Throwable) {
        cancelHandler?.let { callCancelHandler(it, cause) }
        onCancellation?.let { callOnCancellation(it, cause) }
    }

    override fun toString(): String = "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, " +
            "onCancellation=$onCancellation, idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
