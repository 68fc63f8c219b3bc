/*
 * Sends user registration, status and deletion calls to a remote service, each tagged with an app
 * key read from a cached store. Every method reads the key before anything else, then runs the
 * service call through handleError inside retryIO, so the key is fixed before the wrapped block
 * starts.
 */
package jp.soldario.userapp.data.api.mirairo.repository

import app.data.store.AsyncStorage
import app.storage.CachedStore
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.mirairo.MirairoApiService
import jp.soldario.userapp.data.api.mirairo.request.RegisterMirairoUserRequestParam
import jp.soldario.userapp.data.api.mirairo.util.handleError
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

/**
 *
 * mirairo関連 ユーザ情報のAPIの実装
 *
 */
class MirairoUserApiRepositoryImpl(
    val moshi: Moshi,
    val appKeyRepository: CachedStore<AppKey>,
    val mirairoApiService: MirairoApiService
): AsyncStorage {
    override suspend fun registerUser(mirairoAuthCode: String){
        // The body is built once, outside retryIO, so if the block runs more than once it resends
        // the same body object.
        val requestBody = JsonRequestBody(
                moshi,
                RegisterMirairoUserRequestParam(
                        appKey = appKeyRepository.get().toString(),
                        mirairoAuthCode = mirairoAuthCode
                )
        )
        return retryIO {
            handleError { mirairoApiService.registerUser(requestBody) }
        }
    }
    /**
     * Unlike the other two methods, the return type is inferred from what retryIO yields around
     * getUser.
     */
    override suspend fun getUserStatus() = run {
        val appKey=appKeyRepository.get()
        retryIO {
            handleError {
                mirairoApiService.getUser(
                        appKey=appKey.toString()
                )
            }
        }
    }
    override suspend fun deleteUser(){
        val appKey=appKeyRepository.get()
        return retryIO {
            handleError {
                mirairoApiService.deleteUser(
                        appKey=appKey.toString()
                )
            }
        }
    }
}
