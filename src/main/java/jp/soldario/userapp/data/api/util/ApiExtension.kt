/*
 * Retries a suspending call on transient I/O failures with a growing, capped pause, while the
 * app's two API exception types, unknown hosts, malformed JSON and any other exception are
 * rethrown at once.
 */
package jp.soldario.userapp.data.api.util

import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.UnknownHostException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.MirairoApiException
import kotlinx.coroutines.delay

/**
 * IOExceptionの場合のみ待機時間を伸ばしながら再試行する。
 * 最後の試行で発生した例外はそのままスローされる。
 */
suspend fun <T> retryIO(
    maxAttempts: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(maxAttempts) {
        try {
            return block()
        } catch (e: Exception) {
            // Branch order matters: UnknownHostException and JsonEncodingException are IOException
            // subclasses, so they must be matched before the IOException branch to fail without
            // retrying.
            when (e) {
                is BaseSystemApiException -> throw e
                is MirairoApiException -> throw e
                is UnknownHostException -> throw e
                is JsonEncodingException -> throw e

                is IOException -> {
                    delay(currentDelay)
                    // With the defaults the pauses are 100, 200 then 400 ms, and no pause ever
                    // exceeds maxDelay.
                    currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                }

                else -> throw e
            }
        }
    }
    return block()
}
