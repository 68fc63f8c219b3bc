/*
 * Implements ConfigRepository on top of Firebase Auth and Firestore. It signs in anonymously when
 * there is no current user, reads the client_info/client_info document, and passes the parsed
 * client_id and client_secret to BaseSystemClientInfoDbRepository. The callback-based Firebase
 * tasks become suspend calls through suspendCoroutine and the listener classes, which resume the
 * continuation with either a value or an exception. fetchAndSaveClientInfo fetches before it
 * saves.
 */
package jp.soldario.userapp.data.repository

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import app.datasource.BaseSystemClientInfoDbRepository
import jp.soldario.userapp.domain.error.FirestoreClientInfoDbConnectException
import logging.ErrorLogger
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FirestoreRepositoryImpl(
    private val baseSystemClientInfoDbRepository: BaseSystemClientInfoDbRepository,
    private val db: FirebaseFirestore,
) : ConfigRepository {

    // region ConfigRepository

    override suspend fun fetchAppConfig() = baseSystemClientInfoDbRepository.getClientId()

    override suspend fun fetchBanners() = baseSystemClientInfoDbRepository.getClientSecret()

    /**
     * ログインユーザーがいない場合は匿名ログインする
     */
    override suspend fun fetchNotices() {
        // The continuation resumes at once if a user already exists. Otherwise it resumes only
        // after signInAnonymously completes, and a failed sign-in rethrows its exception here.
        val ret = suspendCoroutine<Unit> { continuation ->
            val auth = Firebase.auth
            if (auth.currentUser != null) {
                continuation.resume(Unit)
            } else {
                auth.signInAnonymously()
                    .addOnCompleteListener(AuthCompleteListener(continuation))
            }
        }

        return ret
    }

    /**
     * クライアント情報取得・保存
     */
    override suspend fun fetchAndSaveClientInfo() {
        val systemClientInfo = fetchClientInfo()
        // This runs only if fetchClientInfo returned, since any exception from it propagates and
        // skips the save.
        saveClientInfo(systemClientInfo.clientId, systemClientInfo.clientSecret)
    }

    // endregion

    // region Private

    /**
     * クライアント情報取得
     */
    suspend fun fetchClientInfo(): BaseSystemClientInfo = suspendCoroutine { continuation ->
        try {
            // The reference is built inside try, so a synchronous throw is logged and rethrown as
            // FirestoreClientInfoDbConnectException. Asynchronous read failures go through
            // FetchFailureListener instead.
            val systemDocRef = db.collection(CLIENT_INFO_COLLECTION_ID)
                .document(CLIENT_INFO_DOCUMENT_PATH)
            systemDocRef.get()
                .addOnSuccessListener(FetchSuccessListener(continuation))
                .addOnFailureListener(FetchFailureListener(continuation))
        } catch (t: Throwable) {
            val errorMsg = "[Firestore] client_info db connection failed. t=${t.message}"
            ErrorLogger.log(errorMsg)
            continuation.resumeWithException(FirestoreClientInfoDbConnectException(errorMsg))
        }
    }

    /**
     * クライアント情報保存
     */
    suspend fun saveClientInfo(clientId: CarTypeCode2, clientSecret: PaymentMethodCode) {
        baseSystemClientInfoDbRepository.saveRoute(
            clientId,
            clientSecret
        )
    }

    // endregion

    // region Inner Class

    companion object {

        private const val CLIENT_INFO_COLLECTION_ID = "client_info"

        private const val CLIENT_INFO_DOCUMENT_PATH = "client_info"

        /**
         * FetchSuccessListener uses these three keys to find base_system.client_id and
         * base_system.client_secret in the snapshot.
         */
        internal const val BASE_SYSTEM_FIELD = "base_system"

        internal const val CLIENT_ID_FIELD = "client_id"

        internal const val CLIENT_SECRET_FIELD = "client_secret"
    }

    /**
     * クライアント情報取得により取得されるデータ
     */
    data class BaseSystemClientInfo(
        val clientId: CarTypeCode2,
        val clientSecret: PaymentMethodCode
    )

    // endregion
}
