/*
 * Turns HTTP failures from the business API into typed exceptions, and reruns flaky I/O calls.
 * handleError wraps a suspend call and maps an HttpException using its status code and the content
 * type of its error body. retryIO repeats a call on I/O errors, with a growing delay that is
 * capped. When handleError runs inside retryIO, the JsonEncodingException and
 * SoldarioBusinessApiException it throws end the retries at once.
 */
package jp.soldario.userapp.data.api.soldario_business.util

import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.UnknownHostException
import jp.soldario.userapp.data.api.soldario_business.response.SoldarioBusinessApiResponse
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioBusinessApiException
import kotlinx.coroutines.delay
import logging.ErrorLogger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.HttpException

val jsonMediaType = "application/json".toMediaType()

val jsonUtf8MediaType = "application/json; charset=utf-8".toMediaType()

/**
 * Only HttpException is mapped here; any other exception from block passes through unchanged.
 */
suspend fun <T> handleError(moshi: Moshi, block: suspend () -> T): T {
    return try {
        block.invoke()
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        if (errorBody != null && isJsonMediaType(errorBody.contentType())) {
            // The error body can be read only once, so it is kept as a string.
            val response = errorBody.string()
            if (e.code() == 422) {
                val message = "S.RIDE Business server responded with validation error: $response"
                ErrorLogger.logger.log(message)
                throw JsonEncodingException(message)
            } else {
                // If the body parses to JSON null, checkNotNull throws IllegalStateException.
                val errorMessage = checkNotNull(moshi.adapter(SoldarioBusinessApiResponse.ErrorMessageOnly::class.java).fromJson(response)).error
                throw SoldarioBusinessApiException(errorMessage)
            }
        } else {
            throw JsonEncodingException("")
        }
    }
}

fun isJsonMediaType(mediaType: MediaType?): Boolean {
    // An error body with no content type counts as JSON.
    return mediaType == null || listOf(jsonMediaType, jsonUtf8MediaType).contains(mediaType)
}

// Retries only plain I/O failures with a growing delay; the last attempt runs without catching.
suspend fun <T> retryIO(
    times: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    // With the defaults, block runs up to four times, waiting 100, 200 and 400 ms between tries.
    var currentDelay = initialDelay
    repeat(times) {
        try {
            return block()
        } catch (e: Exception) {
            // Moshi's JsonEncodingException extends IOException, so it has to be excluded here by
            // name.
            val isRetriable =
                e is IOException && e !is UnknownHostException && e !is JsonEncodingException
            // This is tested first in the when, so these exceptions are rethrown even if they are
            // also IOExceptions.
            val isFatal = e is BaseSystemApiException || e is SoldarioBusinessApiException
            when {
                isFatal -> throw e
                isRetriable -> delay(currentDelay)
                else -> throw e
            }
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
    }
    return block()
}
