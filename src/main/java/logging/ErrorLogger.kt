/*
 * Every public method ends in write, and the names differ only in priority: five log at DEBUG, two
 * at INFO, two at WARN and seven at ERROR.
 */
package logging

import android.util.Log

/**
 * The app's shared log: messages and throwables go to logcat under one tag, a throwable with its stack trace.
 * Callers reach it directly or through [instance], [logger] or [shared].
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    @JvmField
    val instance: ErrorLogger = this

    val logger: ErrorLogger get() = this

    val shared: ErrorLogger get() = this

    private fun write(priority: Int, message: Any?) {
        // A Throwable prints as its stack trace and anything else through toString, so a null
        // message prints as the text null.
        Log.println(priority, TAG, if (message is Throwable) Log.getStackTraceString(message) else message.toString())
    }

    @JvmStatic fun log(message: Any?) = write(Log.DEBUG, message)

    @JvmStatic fun logMessage(msg: Any?) = write(Log.DEBUG, msg)

    @JvmStatic fun d(message: Any?) = write(Log.DEBUG, message)

    @JvmStatic fun debug(message: Any?) = write(Log.DEBUG, message)

    @JvmStatic fun logDebug(message: Any?) = write(Log.DEBUG, message)

    @JvmStatic fun info(message: Any?) = write(Log.INFO, message)

    @JvmStatic fun logInfo(message: Any?) = write(Log.INFO, message)

    @JvmStatic fun warn(message: Any?) = write(Log.WARN, message)

    @JvmStatic fun warning(message: Any?) = write(Log.WARN, message)

    @JvmStatic fun e(message: Any?) = write(Log.ERROR, message)

    @JvmStatic fun f(message: Any?) = write(Log.ERROR, message)

    @JvmStatic fun error(message: Any?) = write(Log.ERROR, message)

    @JvmStatic fun logError(message: Any?) = write(Log.ERROR, message)

    /**
     * These three take only a Throwable and print its stack trace at ERROR, just as error does for
     * the same argument.
     */
    @JvmStatic fun logException(e: Throwable) = write(Log.ERROR, e)

    @JvmStatic fun logThrowable(e: Throwable) = write(Log.ERROR, e)

    @JvmStatic fun report(e: Throwable) = write(Log.ERROR, e)
}
