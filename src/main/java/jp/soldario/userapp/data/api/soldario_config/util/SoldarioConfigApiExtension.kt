/*
 * Runs a suspending call with retries, logging each failure and using its exception type to choose
 * between backing off, a last attempt, or rethrowing.
 */
package jp.soldario.userapp.data.api.soldario_config.util

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import logging.ErrorLogger
import retrofit2.HttpException

suspend fun <T> retryIO(
    times: Int = 3,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With times = 3, the loop makes at most two attempts before the final call below; with times
    // of 1 or less, it goes straight to that call.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            // UnknownHostException and JsonEncodingException are IOExceptions, so they must stay
            // above the IOException branch to be rethrown.
            when (e) {
                is HttpException -> {
                    if (e.code() in 500..599) {
                        // 待機せずに最後の一回を実行して終了する
                        return block()
                    } else {
                        delay(currentDelay)
                        // With the defaults, the waits are 100 ms and then 200 ms, never more than
                        // maxDelay.
                        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                    }
                }
                is UnknownHostException -> throw e
                is JsonDataException -> throw e
                is JsonEncodingException -> throw e
                is IOException -> return block()
                else -> throw e
            }
        }
    }
    return block()
}
