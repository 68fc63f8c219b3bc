/*
 * Logs any Throwable at error level through Timber and returns Unit.
 */
package jp.soldario.userapp.domain.service.impl

import timber.log.Timber

/**
 * 受け取った Throwable を記録する
 */
internal object LaunchErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
