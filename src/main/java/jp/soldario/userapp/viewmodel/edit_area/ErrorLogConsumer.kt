/*
 * Stateless singleton error handler that only logs the throwable and closes nothing.
 */
package jp.soldario.userapp.viewmodel.edit_area

import function.ThrowingConsumer
import logging.ErrorLogger

object ErrorLogConsumer : ThrowingConsumer<Throwable> {
    override fun accept(value: Throwable) {
        ErrorLogger.logError(value)
    }
}
