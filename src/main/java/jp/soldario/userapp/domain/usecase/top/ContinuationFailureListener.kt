/*
 * Resumes a string continuation by throwing the task's exception at the suspended caller when the
 * task fails.
 */
package jp.soldario.userapp.domain.usecase.top

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ContinuationFailureListener(private val continuation: Continuation<String>): OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
