package jp.soldario.userapp.viewmodel.top

import functions.Consumer
import logging.ErrorLogger

/**
 * Same behaviour as ResultErrorLogger, kept separate for subscription errors.
 */
private val SubscriptionErrorLogger = Consumer<Throwable> { it -> ErrorLogger.shared.log(it) }
