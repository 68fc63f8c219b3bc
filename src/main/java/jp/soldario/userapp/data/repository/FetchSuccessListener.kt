/*
 * Parses a fetched client_info snapshot by reading its base_system map and wrapping the client_id
 * and client_secret strings as CarTypeCode2 and PaymentMethodCode. When both are present, it
 * resumes the waiting coroutine with a BaseSystemClientInfo. If either is absent, it logs and
 * resumes with FirestoreClientInfoNoDocumentException, and the message tells a missing document
 * apart from one that lacks the fields.
 */
package jp.soldario.userapp.data.repository

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl.BaseSystemClientInfo
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl.Companion.BASE_SYSTEM_FIELD
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl.Companion.CLIENT_ID_FIELD
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl.Companion.CLIENT_SECRET_FIELD
import jp.soldario.userapp.domain.error.FirestoreClientInfoNoDocumentException
import logging.ErrorLogger
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FetchSuccessListener(
    private val continuation: Continuation<BaseSystemClientInfo>,
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(document: DocumentSnapshot) {
        // ドキュメントが存在しない、または必要な項目がない場合はエラーで再開する
        val baseSystem = document.data?.get(BASE_SYSTEM_FIELD)
        // A base_system value that is not a map gives null here, so both values end up null and
        // the invalid-document branch runs.
        val baseSystemMap = baseSystem as? Map<*, *>
        val clientId = (baseSystemMap?.get(CLIENT_ID_FIELD) as String?)?.let { CarTypeCode2(it) }
        val clientSecret = (baseSystemMap?.get(CLIENT_SECRET_FIELD) as String?)
            ?.let { PaymentMethodCode(it) }
        if (clientId == null || clientSecret == null) {
            // For example, a snapshot of a nonexistent document has null data and takes this
            // branch, while an existing document without client_secret takes the else branch.
            if (document.data == null) {
                val errorMsg = "[Firestore] client_info no such document."
                ErrorLogger.log(errorMsg)
                continuation.resumeWithException(
                    FirestoreClientInfoNoDocumentException(errorMsg)
                )
            } else {
                val errorMsg = "[Firestore] client_info invalid document."
                ErrorLogger.log(errorMsg)
                continuation.resumeWithException(
                    FirestoreClientInfoNoDocumentException(errorMsg)
                )
            }
        } else {
            val logMsg = "[Firestore] client_info fetch succeeded. id: ${document.id}"
            ErrorLogger.log(logMsg)
            continuation.resume(BaseSystemClientInfo(clientId, clientSecret))
        }
    }
}
