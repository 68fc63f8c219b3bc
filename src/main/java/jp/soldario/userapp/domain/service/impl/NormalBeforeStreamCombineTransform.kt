/*
 * Decides, for one snapshot of the combined inputs, which marker-state flow the departure pin
 * follows, delegating availability checks, arrival-time calculation and the ETA and fare stream to
 * DeparturePinInfoDomainServiceImpl.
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
import kotlinx.coroutines.flow.flowOf

/**
 * combine された各値から出発地ピンの表示状態を表す Flow を組み立てて emit する transform。
 * NormalBeforeStreamCombineFlow から生成され、combine の各要素を個別引数として受け取る。
 */
internal class NormalBeforeStreamCombineTransform(
    private val loc: LatLng,
    private val service: DeparturePinInfoDomainServiceImpl,
    private val seed: DepInfo.Seed,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Flow<MarkerState>>,
        mode: NormalDispatchMode,
        emptyCarOption: Option<DriveCarState>,
        loadingState: EmptyCarLoadingState,
        placeState: PlaceState,
        wrappingCarContents: Option<WrappingCarContents2>,
        user: User,
    ) {
        val emptyCarData by lazy { emptyCarOption.getOrNull() as? DriveCarState.EmptyCar }
        // Limited handling needs both a Limited mode and present wrapping contents; a Limited mode
        // with empty contents passes false to the service.
        val isLimited = mode is NormalDispatchMode.Limited && wrappingCarContents.isSome()
        // Lazy, so the availability check runs only if the first two branches of the when below
        // fall through; without empty-car data it is false.
        val shouldShowMessage by lazy {
            emptyCarData?.let { service.hasAvailableCar(it, loc, wrappingCarContents, isLimited) } ?: false
        }
        // Computed eagerly on every call, which also forces emptyCarData; null when the option
        // holds no DriveCarState.EmptyCar.
        val mockArrivalTime = emptyCarData
            ?.let { service.calcArrivalTime(it, wrappingCarContents, loc, isLimited) }
        val disappearFlow by lazy { flowOf(MarkerState.Empty.INSTANCE) }
        // Branches are checked in order: an unavailable place hides the pin, a non-idle loading
        // state shows a Loading label at loc, then a missing car or arrival time hides it; e.g.
        // available place, idle loading, car found and arrival time set yields the service stream.
        val flow = when {
            placeState !is PlaceState.AvailablePlace -> disappearFlow
            !loadingState.isIdle            -> flowOf(MarkerState.Appear(loc, MarkerState.EtaLabel.Loading.INSTANCE, null))
            !shouldShowMessage             -> disappearFlow
            mockArrivalTime == null         -> disappearFlow
            else ->
                service.normalBeforeEtaAndFareInfoStream(
                    arrivalTime = mockArrivalTime,
                    depInfo = seed.withCoordinate(loc),
                    mode = mode,
                )
        }
        // Exactly one flow is emitted per combination.
        collector.emit(flow)
    }
}
