/*
 * Recovers a failed predetermined-area lookup: BaseSystemApiException codes G00070 and G00072
 * become a successful OUT_OF_SERVICE_AREA, G00074 becomes OUT_OF_SERVICE_DATE, and all other
 * errors pass through unchanged.
 */
package jp.soldario.userapp.model.repository.drive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPredeterminedAreaInfoResponse

object PredeterminedErrorMapper : Function<Throwable, Single<GetPredeterminedAreaInfoResponse>> {
    override fun apply(t: Throwable): Single<GetPredeterminedAreaInfoResponse> {
        // Because these cases turn into normal values, subscribers receive them as success and
        // must check the enum rather than handle an error.
        return when (t) {
            is BaseSystemApiException -> {
                when (t.errorCode) {
                    BaseSystemErrorCode.G00070,
                    BaseSystemErrorCode.G00072 -> Single.just(GetPredeterminedAreaInfoResponse.OUT_OF_SERVICE_AREA)
                    BaseSystemErrorCode.G00074 -> Single.just(GetPredeterminedAreaInfoResponse.OUT_OF_SERVICE_DATE)
                    else -> Single.error(t)
                }
            }
            else -> Single.error(t)
        }
    }
}
