package jp.soldario.userapp.viewmodel.top.map

import logging.ErrorLogger
import function.ThrowingConsumer
import places.SuggestedPlaces as Result2

/**
 * Turns any failure into an empty Result2, so the callback sees "no results" rather than an error.
 */
class ErrorResponseConsumer(private val callback: (Result2) -> Unit) : ThrowingConsumer<Throwable> {
    fun handleError(error: Throwable) {
        ErrorLogger.warn("response throw:$error");
        callback(Result2(emptyList()));
    }

    override fun accept(it: Throwable) {
        ErrorLogger.logError("response throw:" + it)
        // A thrown error is logged, then turned into a Result2 so the callback still runs.
        callback(Result2(emptyList()))
    }
}
