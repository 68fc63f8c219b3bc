/*
 * Routes a DispatchedTask's outcome to its continuation. dispatch hands the task to the delegate's
 * dispatcher, runs it on the thread's unconfined event loop, or calls resume. resume turns the
 * taken state into a Result and, when undispatched, sets the coroutine's thread context around
 * resumeWith and restores it after.
 */
package app.coroutines.dispatch

import app.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = delegate
    // mode 4 resumes in the calling thread without dispatching
    val undispatched = mode == 4
    // Direct dispatch needs a DispatchedContinuation delegate and matching cancellability: mode 1
    // with resumeMode 2 qualifies, while mode 0 with resumeMode 1 does not and resumes in place.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            executeUnconfined(this)
        }
    } else {
        resume(delegate, undispatched)
    }
}

internal val Int.isCancellableMode get() = this == 1 || this == 2

internal val Int.isReusableMode get() = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // State is taken once, and both the exception check and the success value read that same
    // snapshot.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // restore the previous thread context unless the undispatched completion keeps it
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun executeUnconfined(task: DispatchedTask<*>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Inside an active unconfined loop the task is queued for that loop to run, not nested on the
    // current stack.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(task)
    } else {
        eventLoop.incrementUseCount(true)
        try {
            task.resume(task.delegate, undispatched = true)
            // drain the queued unconfined tasks
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // A throw from this task or any drained task ends the drain and is reported through
            // the task; the use count is still released.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}
