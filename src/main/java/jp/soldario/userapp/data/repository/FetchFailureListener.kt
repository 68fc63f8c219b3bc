/*
 * Turns a failed Firestore client_info read into a logged FirestoreClientInfoFetchException, which
 * resumes the waiting coroutine so that the caller of fetchClientInfo sees it thrown.
 */
package jp.soldario.userapp.data.repository

import com.google.android.gms.tasks.OnFailureListener
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl.BaseSystemClientInfo
import jp.soldario.userapp.domain.error.FirestoreClientInfoFetchException
import logging.ErrorLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class FetchFailureListener(
    private val continuation: Continuation<BaseSystemClientInfo>,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        val errorMsg = "[Firestore] client_info fetch failed. e=${e.message}"
        ErrorLogger.log(errorMsg)
        // Only the message text of e is passed on, not e itself.
        continuation.resumeWithException(FirestoreClientInfoFetchException(errorMsg))
    }
}
