package crash

import jp.soldario.userapp.domain.model.UserId

/**
 * Sends non-fatal errors, with the user they happened to, to the crash reporting service.
 */
interface CrashReporter {

    fun recordException(e: Throwable)

    fun setUserId(userId: UserId)

    fun report(e: Throwable) = recordException(e)

    fun log(e: Throwable) = recordException(e)

    fun record(e: Throwable) = recordException(e)
}
