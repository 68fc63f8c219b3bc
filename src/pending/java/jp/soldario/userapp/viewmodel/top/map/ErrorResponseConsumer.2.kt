package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingConsumer
import logging.ErrorLogger
import places.Result2

/**
 * Turns any failure into an empty Result2, so the callback sees "no results" rather than an error.
 */
class ErrorResponseConsumer(private val callback: (Result2) -> Unit) : ThrowingConsumer<Throwable> {
    fun handleError(error: Throwable) {
        ErrorLogger.warn("response throw:$error");
        callback(Result2(emptyList()));
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
