package jp.soldario.userapp.viewmodel.top

import functions.Consumer
import logging.ErrorLogger

/**
 * Passes every throwable to the shared error logger; nothing is rethrown or filtered.
 */
private val ResultErrorLogger = Consumer<Throwable> { it -> ErrorLogger.shared.log(it) }
