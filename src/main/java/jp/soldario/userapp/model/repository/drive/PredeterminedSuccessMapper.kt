/*
 * Maps any successful lookup response to SUCCESS, ignoring its contents; together with
 * PredeterminedErrorMapper, this gives the predetermined lookup one enum result.
 */
package jp.soldario.userapp.model.repository.drive

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoResponse
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPredeterminedAreaInfoResponse

internal object PredeterminedSuccessMapper : Function<GetAreaInfoResponse, GetPredeterminedAreaInfoResponse> {
    override fun apply(t: GetAreaInfoResponse): GetPredeterminedAreaInfoResponse {
        return GetPredeterminedAreaInfoResponse.SUCCESS
    }
}
