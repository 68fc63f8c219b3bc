/*
 * Sends the given throwable to the error logger and returns without emitting anything.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class WrappingCircleErrorHandler {
    suspend fun handle(collector: FlowCollector<Any?>, throwable: Throwable) {
        ErrorLogger.report(throwable)
    }
}
