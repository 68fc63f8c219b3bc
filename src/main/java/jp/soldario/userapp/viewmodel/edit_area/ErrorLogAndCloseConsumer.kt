/*
 * Error handler that logs the throwable, then runs the close callback, so each failure is recorded
 * before closing.
 */
package jp.soldario.userapp.viewmodel.edit_area

import function.ThrowingConsumer
import logging.ErrorLogger

class ErrorLogAndCloseConsumer(
    private val onClose: () -> Unit
) : ThrowingConsumer<Throwable> {

    override fun accept(value: Throwable) {
        ErrorLogger.log(value)
        onClose()
    }
}
