/*
 * Resumes a string continuation with an empty string when the task is cancelled, instead of
 * raising an error.
 */
package jp.soldario.userapp.domain.usecase.top

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCancelListener(private val continuation: Continuation<String>): OnCanceledListener {
    override fun onCanceled() {
        continuation.resume("")
    }
}
