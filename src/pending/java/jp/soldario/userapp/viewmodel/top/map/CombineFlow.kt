/*
 * Combines six input flows into a flow of inner flows, choosing a new inner flow each time any
 * input emits. When wrapping-car contents are present, a normal order in the BEFORE state under
 * limited dispatch follows live car positions from the model's car-state repository. Those
 * positions are unwrapped, stripped of nulls and wrapped with a circle range and camera. In the
 * other cases with contents, a single Invisible state at the coordinate is emitted. Without
 * contents, a single empty option is emitted.
 */
package jp.soldario.userapp.viewmodel.top.map

import app.booking.WrappingCarContents2
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.asSome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.map.state.DispatchState

class CombineFlow(private val flows: Array<Flow<Any?>>, private val model: MapViewModel) : Flow<Flow<Any?>> {
    override suspend fun collect(collector: FlowCollector<Flow<Any?>>) {
        // combine waits until every input has emitted once, and the array order fixes the index of
        // each cast below. A value of another type throws ClassCastException.
        combine(*flows) { t ->
            val orderType            = t[0] as OrderStatus2
            val customerStatus = t[1] as OrderStatus2
            val coordinate     = t[2] as LatLng
            val wrappingCarM    = t[3] as WrappingCarContents2?
            val dispatchMode = t[4] as AppMode.NormalDispatchMode
            val refresh = t[5] as Unit


            if (wrappingCarM != null) {
                val wrappingCarDispatchFlow = if (orderType.orderType == OrderType.NORMAL
                    && customerStatus.orderState == OrderState.BEFORE
                    && dispatchMode is AppMode.NormalDispatchMode.Limited) {

                    FilterFlow(model.carStateRepository().positions())
                        .map {
                            it.getOrNull()
                        }
                        .filter {
                            it != null
                        }
                        .map {
                            wrapWithCircleRangeAndCamera(it, coordinate, wrappingCarM)
                        }
                } else {
                    flowOf(DispatchState.Invisible(coordinate).asSome())
                }

                wrappingCarDispatchFlow

            } else {
                flowOf(Option.None)
            }

        }.collect(collector)
}
}
