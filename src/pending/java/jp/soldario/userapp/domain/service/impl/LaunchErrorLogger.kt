package jp.soldario.userapp.domain.service.impl

import Ed.a_2

/**
 * 受け取った Throwable を記録する
 */
internal object LaunchErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Only records the error; it is not rethrown, so the stream's error handling must be
        // decided by the caller.
        a_2.a.d(e)
    }
}
