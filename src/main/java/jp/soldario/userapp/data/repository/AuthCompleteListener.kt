/*
 * Bridges a Firebase Task to a suspended coroutine: on success the continuation resumes with Unit,
 * and on failure it resumes with the task's exception.
 */
package jp.soldario.userapp.data.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AuthCompleteListener<T>(
    private val continuation: Continuation<Unit>,
) : OnCompleteListener<T> {

    override fun onComplete(result: Task<T>) {
        if (result.isSuccessful) {
            continuation.resume(Unit)
        } else {
            // checkNotNull throws if a failed task reports no exception.
            continuation.resumeWithException(checkNotNull(result.exception))
        }
    }
}
