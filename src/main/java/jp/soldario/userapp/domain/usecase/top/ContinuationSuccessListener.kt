package jp.soldario.userapp.domain.usecase.top

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridges a Task success callback into a coroutine awaiting a String.
 */
class ContinuationSuccessListener(private val continuation: Continuation<String>): OnSuccessListener<String> {
    // The task result is handed on unchanged, a null result included.
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: String?) {
        (continuation as Continuation<String?>).resume(result)
    }
}
