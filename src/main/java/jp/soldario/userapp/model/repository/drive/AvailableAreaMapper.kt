/*
 * Maps every successful area lookup response to true without reading any of its fields.
 */
package jp.soldario.userapp.model.repository.drive

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoResponse

internal object AvailableAreaMapper : Function<GetAreaInfoResponse, Boolean> {
    override fun apply(t: GetAreaInfoResponse): Boolean {
        return true
    }
}
