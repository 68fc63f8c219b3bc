/*
 * Wraps a suspending API call so that an HTTP error with a body becomes a MirairoApiException
 * carrying the body's type field.
 */
package jp.soldario.userapp.data.api.mirairo.util

import app.core.MoshiJson
import jp.soldario.userapp.domain.error.MirairoApiException
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoAPIResponse
import retrofit2.HttpException

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun <T> handleError(block: suspend () -> T): T {
    return try {
        block()
    } catch (e: HttpException) {
        // Without an error body the original HTTP error is rethrown
        val json = e.response()?.errorBody()?.string() ?: throw e
        // The parsed result is nullable; when it is null, the exception carries a null type.
        val res = MoshiJson.instance.parse(MirairoAPIResponse::class.java, json)

        throw MirairoApiException(res?.type)
    }
}
