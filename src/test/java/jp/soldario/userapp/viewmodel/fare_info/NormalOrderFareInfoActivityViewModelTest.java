/*
 * Feeds NormalOrderFareInfoActivityViewModel, in ride-share mode, one FareInfoIdle state through a
 * shared flow that replays one value, then reads back the UiState it builds. Each shownFor call
 * builds a fresh view model and emits a domain model. The emitted models differ only in their
 * order progress. It then idles the main looper, so the emission has been collected before the
 * UiState is read. The matched test runs this for Matched and Accepted, and the waiting test for
 * Waiting.Assigned.
 */
package jp.soldario.userapp.viewmodel.fare_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;

import app.booking.FeeDisplay;
import app.core.StringResources;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.ui.fare.FareInfo;
import jp.soldario.userapp.domain.usecase.fare_info.FareInfoState;
import jp.soldario.userapp.domain.usecase.fare_info.NormalOrderFareInfoActivityDomainModel;
import jp.soldario.userapp.domain.usecase.fare_info.NormalOrderFareInfoActivityUseCase;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.NormalOrderProgress;

/**
 * Job 5, the fare screen for a ride share: once the order is matched (Matched or Accepted), the meter
 * price shows only under the meter fare type and the automatic fare is unset; before that the
 * meter's estimate and the automatic fare are offered.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalOrderFareInfoActivityViewModelTest {
    /**
     * With replay 1, tryEmit succeeds even when no collector is subscribed yet, and a view model
     * that subscribes later still receives the latest state.
     */
    private final MutableSharedFlow<Object> fareInfo = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

    /**
     * Only observeFareInfo returns the flow; every other use-case method returns Unit.
     */
    private final NormalOrderFareInfoActivityUseCase useCase = (NormalOrderFareInfoActivityUseCase) Proxy.newProxyInstance(
        NormalOrderFareInfoActivityUseCase.class.getClassLoader(), new Class<?>[]{NormalOrderFareInfoActivityUseCase.class},
        (proxy, method, args) -> method.getName().equals("observeFareInfo") ? fareInfo : Unit.INSTANCE);

    private NormalOrderFareInfoActivityUiModel shownFor(NormalOrderProgress orderState) {
        NormalOrderFareInfoActivityViewModel viewModel = new NormalOrderFareInfoActivityViewModel(
            AppMode.NormalDispatchMode.RideShare.INSTANCE, useCase, new StringResources(RuntimeEnvironment.getApplication()));
        // The Predetermined fare type and the estimated meter route of 1500 stay fixed; orderState
        // is the only argument the tests vary.
        fareInfo.tryEmit(new FareInfoState.FareInfoIdle(new NormalOrderFareInfoActivityDomainModel(
            true, true, FareType.Predetermined, null,
            NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError.INSTANCE,
            new FareInfo.Meter.Route.Estimated(new Currency(1500), false, Currency.Companion.getZero()), null,
            FeeDisplay.DEFAULT.getDefault(), null, false, orderState)));
        // Idling lets the view model collect the emission on the main looper before getUiState is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getUiState().getValue();
    }

    @Test
    public void matchedRideShareHidesTheMeterPriceAndUnsetsTheAutomaticFare() {
        // Both progress values must give the same result: an empty meter price and an unset
        // automatic fare.
        for (NormalOrderProgress matched : new NormalOrderProgress[]{NormalOrderProgress.Matched.INSTANCE, NormalOrderProgress.Accepted.INSTANCE}) {
            NormalOrderFareInfoActivityUiModel shown = shownFor(matched);
            assertEquals(NormalOrderFareInfoActivityUiModel.MeterPriceUiModel.MeterPriceEmpty.INSTANCE, shown.getMeterPrice());
            assertEquals(NormalOrderFareInfoActivityUiModel.AutoFareTypeUiModel.AutoFareTypeUnset.INSTANCE, shown.getFareTypeAuto());
        }
    }

    @Test
    public void waitingRideShareOffersTheMeterEstimateAndTheAutomaticFare() {
        // With the same fare data, a waiting order yields a meter price value and a priced
        // automatic fare.
        NormalOrderFareInfoActivityUiModel shown = shownFor(NormalOrderProgress.Waiting.Assigned.INSTANCE);
        assertTrue(shown.getMeterPrice() instanceof NormalOrderFareInfoActivityUiModel.MeterPriceUiModel.HasValue);
        assertTrue(shown.getFareTypeAuto() instanceof NormalOrderFareInfoActivityUiModel.AutoFareTypeUiModel.HasPrice);
    }
}
