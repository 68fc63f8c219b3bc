/*
 * Provides the error handling for Single-based API calls. It defines the response media types that
 * may be parsed as error bodies. An error mapper turns a 400 JSON error body into
 * SoldarioApiException. A retry policy then refreshes the user token on error E00009 and
 * resubscribes after 5xx and I/O failures, up to three times. Retry only sees SoldarioApiException
 * if mapHttpErrors sits upstream of it in the chain.
 */
package jp.soldario.userapp.domain.repository.api

import app.data.remote.BaseSystemAuthKt.refreshUserTokenAndPurge
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.reactivex.Single
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorResponse
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.HttpException
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

val jsonType: MediaType = "application/json".toMediaType()

val jsonUtf8Type: MediaType =  "application/json; charset=utf-8".toMediaType()

val htmlType: MediaType = "text/html".toMediaType()

val htmlUtf8Type: MediaType = "text/html; charset=utf-8".toMediaType()

/**
 * 許可されるレスポンスタイプ
 */
fun MediaType?.isAllowedMediaType(): Boolean = this.isKnownMediaType()

fun MediaType?.isKnownMediaType(): Boolean {
    // A missing Content-Type counts as allowed, so a body without that header is still parsed.
    if (this == null) return true

    // This is an equality check against four fixed values, so any other charset or extra parameter
    // is rejected.
    return listOf(jsonType, jsonUtf8Type, htmlType, htmlUtf8Type).contains(this)
}

/**
 * リトライ処理。
 * @param appKeyRepository appKeyのリポジトリ
 * @param userAccessTokenRepository ユーザAccessTokenのリポジトリ
 * @param refreshTokenRepository ユーザRefreshTokenのリポジトリ
 * @param baseSystemAuthService トークンの更新を行うAPIService
 * @param baseSystemService アプリ設定などのAPIService
 */
fun <T> Single<T>.retry(
    moshi: Moshi,
    baseSystemAuthService: RetrofitBaseSystemAuthService,
    baseSystemService: RetrofitBaseSystemService,
    appKeyRepository: CachedStore<AppKey>,
    firestoreRepository: ConfigRepository,
    refreshTokenRepository: UserStore<RefreshToken>,
    userAccessTokenRepository: ValueSlot
): Single<T> {

    // Each upstream error goes through the inner stream. An emitted item resubscribes the source,
    // and an error ends the whole Single with that error.
    return retryWhen { errors ->
        val attempts = AtomicInteger(1)

        // The counter starts at 1 and is shared across all errors of one subscription. Errors 1 to
        // 3 may be retried, and the 4th fails at the first branch below.
        errors.map { attempts.getAndIncrement() to it }
            .flatMapSingle { (retryCount: Int, callError: Throwable) ->
                rxSingle { checkNotNull(firestoreRepository.fetchAppConfig()) }.map { clientId ->
                    Triple(retryCount, callError, clientId)
                }
            }.flatMapSingle { (retryCount, callError, clientId) ->
                when {
                    retryCount > 3 -> Single.error<Unit>(callError)
                    callError is SoldarioApiException -> {
                        when (callError.error) {
                            // The refresh runs to completion before the retry. If the refresh
                            // fails, its error ends the chain.
                            SoldarioErrorCode.E00009 -> RxJavaBridge.toV2Completable(refreshUserTokenAndPurge(
                                baseSystemAuthService,
                                moshi,
                                clientId,
                                baseSystemService,
                                appKeyRepository,
                                refreshTokenRepository,
                                userAccessTokenRepository
                            )).toSingleDefault(Unit)
                            else -> Single.error<Unit>(callError)
                        }
                    }
                    // A 5xx response is retried at once with no delay. Any other status code,
                    // including a 400 that was not mapped, is passed through as an error.
                    callError is HttpException -> {
                        val errorCode = callError.code()
                        when (errorCode) {
                            in 500..599 -> Single.just(Unit)
                            else -> Single.error<Unit>(callError)
                        }
                    }
                    // UnknownHostException and JsonEncodingException are IOException subtypes.
                    // They must be tested before the IOException branch, or they would be retried.
                    callError is UnknownHostException   -> Single.error<Unit>(callError)
                    callError is JsonDataException   -> Single.error<Unit>(callError)
                    callError is JsonEncodingException   -> Single.error<Unit>(callError)
                    callError is IOException -> Single.just(Unit)
                    else -> Single.error<Unit>(callError)
                }
            }
    }
}

/**
 * Errors that are not HttpException pass through unchanged. Every path re-emits an error and never
 * recovers.
 */
fun <T> Single<T>.mapHttpErrors(moshi: Moshi): Single<T> =
    this.onErrorResumeNext { error: Throwable ->
        val convetedError = if (error is HttpException) {
            // Only a 400 response is turned into SoldarioApiException, using the JSON error body.
            when (error.code()) {
                // お客様側に対するエラー
                400 -> {
                    // HttpException.response() is nullable. A null here throws inside
                    // onErrorResumeNext.
                    val errorBody = checkNotNull(error.response()).errorBody()
                    if (errorBody != null && errorBody.contentType().isAllowedMediaType()) {
                        // A parse failure, or a null from fromJson hitting the !!, falls back to
                        // the original HttpException. The string() call consumes the body, so it
                        // can be read only once.
                        runCatching {
                            val eErrorResponse = moshi.adapter(SoldarioErrorResponse::class.java)
                                .fromJson(errorBody.string())!!
                            // The first URL path segment tags the exception. For example, a
                            // request to /users/me gives "users", and a URL with no segments gives
                            // "".
                            SoldarioApiException(
                                error.response()?.raw()?.request?.url?.pathSegments
                                    ?.firstOrNull() ?: "",
                                eErrorResponse.errorCode,
                                eErrorResponse.codeType
                            )
                        }.getOrElse {
                            error
                        }
                    } else {
                        // A body that is absent or of a non-allowed type keeps the original
                        // HttpException.
                        error
                    }
                }

                else -> error
            }
        } else {
            error
        }

        Single.error<T>(convetedError)
    }
