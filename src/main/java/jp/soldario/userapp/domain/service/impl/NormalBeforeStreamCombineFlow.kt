/*
 * Adapts an array of upstream flows into a flow of marker-state flows. combineTransform waits
 * until every upstream has emitted, then hands the latest six values, cast to their expected
 * types, to a NormalBeforeStreamCombineTransform. That transform emits one inner Flow<MarkerState>
 * per combination.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.PlaceState
import app.booking.User
import app.booking.WrappingCarContents2
import app.drivedata.DriveCarState
import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.repository.EmptyCarLoadingState
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.service.impl.DeparturePinInfoDomainServiceImpl.DepInfo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class NormalBeforeStreamCombineFlow(
    private val service: DeparturePinInfoDomainServiceImpl,
    private val combineFlow: Array<Flow<Any>>,
    private val loc: LatLng,
    private val seed: DepInfo.Seed,
) : Flow<Flow<MarkerState>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Flow<MarkerState>>) {
        // Built inside collect, so each collector gets its own transform bound to the same loc,
        // service and seed.
        val transform = NormalBeforeStreamCombineTransform(loc, service, seed)
        // Indices 0 to 5 must hold, in order, mode, empty-car option, loading state, place state,
        // wrapping contents and user; a shorter array throws on indexing and a misordered one can
        // throw on a cast.
        combineTransform<Any, Flow<MarkerState>>(*combineFlow) { values ->
            transform(
                this,
                values[0] as NormalDispatchMode,
                values[1] as Option<DriveCarState>,
                values[2] as EmptyCarLoadingState,
                values[3] as PlaceState,
                values[4] as Option<WrappingCarContents2>,
                values[5] as User,
            )
        }.collect(collector)
    }
}
