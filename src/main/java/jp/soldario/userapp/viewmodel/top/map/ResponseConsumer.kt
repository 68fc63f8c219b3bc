package jp.soldario.userapp.viewmodel.top.map

import logging.ErrorLogger
import function.ThrowingConsumer
import places.SuggestedPlaces as Result2

/**
 * Logs each result before passing it on unchanged to the callback.
 */
class ResponseConsumer(private val callback: (Result2) -> Unit) : ThrowingConsumer<Result2> {
    fun handleResponse(response: Result2) {
        ErrorLogger.info("response:$response");
        callback(response);
    }

    override fun accept(it: Result2) {
        // Each response is logged before the callback sees it.
        ErrorLogger.log("response:" + it)
        callback(it)
    }
}
