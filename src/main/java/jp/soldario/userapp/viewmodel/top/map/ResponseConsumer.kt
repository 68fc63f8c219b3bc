/*
 * Receives suggested-place responses, logs each one and passes it unchanged to the callback, and
 * handleResponse and accept differ only in which logger method they call.
 */
package jp.soldario.userapp.viewmodel.top.map

import logging.ErrorLogger
import function.ThrowingConsumer
import places.SuggestedPlaces

class ResponseConsumer(private val callback: (SuggestedPlaces) -> Unit) : ThrowingConsumer<SuggestedPlaces> {
    fun handleResponse(response: SuggestedPlaces) {
        ErrorLogger.info("response:$response");
        callback(response);
    }

    override fun accept(it: SuggestedPlaces) {
        ErrorLogger.log("response:" + it)
        callback(it)
    }
}
