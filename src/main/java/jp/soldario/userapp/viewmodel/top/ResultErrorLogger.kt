/*
 * Passes each Throwable it receives to the shared error logger.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLogger

private val ResultErrorLogger = Consumer<Throwable> { it -> ErrorLogger.shared.log(it) }
