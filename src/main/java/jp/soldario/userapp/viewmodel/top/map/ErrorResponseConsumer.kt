package jp.soldario.userapp.viewmodel.top.map

import logging.ErrorLogger
import function.ThrowingConsumer
import places.SuggestedPlaces

/**
 * Turns any failure into an empty SuggestedPlaces, so the callback sees "no results" rather than an error.
 */
class ErrorResponseConsumer(private val callback: (SuggestedPlaces) -> Unit) : ThrowingConsumer<Throwable> {
    fun handleError(error: Throwable) {
        ErrorLogger.warn("response throw:$error");
        callback(SuggestedPlaces(emptyList()));
    }

    override fun accept(it: Throwable) {
        ErrorLogger.logError("response throw:" + it)
        // A thrown error is logged, then turned into a SuggestedPlaces so the callback still runs.
        callback(SuggestedPlaces(emptyList()))
    }
}
