/*
 * Recovers a failed area lookup for onErrorResumeNext: a BaseSystemApiException with one of the
 * three listed codes becomes a successful false, and everything else is re-emitted as the same
 * error.
 */
package jp.soldario.userapp.model.repository.drive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

object AvailabilityErrorMapper : Function<Throwable, Single<Boolean>> {
    override fun apply(t: Throwable): Single<Boolean> {
        return when (t) {
            is BaseSystemApiException -> {
                when (t.errorCode) {
                    // Any other code, like any other throwable type, keeps the stream failing.
                    BaseSystemErrorCode.G00010,
                    BaseSystemErrorCode.G00032,
                    BaseSystemErrorCode.G00033 -> Single.just(false)
                    else -> Single.error(t)
                }
            }
            else -> Single.error(t)
        }
    }
}
