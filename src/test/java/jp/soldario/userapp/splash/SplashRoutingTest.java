package jp.soldario.userapp.splash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.splash.launch.SplashLauncher;
import jp.soldario.userapp.domain.usecase.splash.SplashDomainModel;
import jp.soldario.userapp.domain.usecase.splash.SplashEvent;
import jp.soldario.userapp.view.splash.SplashLaunchData;
import jp.soldario.userapp.view.splash.SplashState;
import jp.soldario.userapp.viewmodel.splash.SplashActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, launch: the splash view model turns what the launch found into what the screen does. Its one launcher,
 * SplashActivityUseCaseImpl, waits in src/pending/java, so the launch outcomes are handed in here as the launcher
 * publishes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private final MutableSharedFlow<SplashDomainModel> states = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    private SplashLaunchData handedOver;

    private final SplashLauncher launcher = new SplashLauncher() {
        @Override public SharedFlow<SplashDomainModel> getState() { return states; }
        @Override public Object loadInitialConfig(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object checkMaintenance(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object checkAppVersion(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object registerDevice(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object navigateNext(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object handleLaunchData(SplashLaunchData data, Continuation continuation) {
            handedOver = data;
            return Unit.INSTANCE;
        }
    };

    private SplashState after(SplashActivityViewModel viewModel, SplashEvent event) {
        states.tryEmit(new SplashDomainModel(event));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getUiState().getValue().getSplashState();
    }

    @Test
    public void launchOutcomesRouteTheSplashScreen() {
        SplashActivityViewModel viewModel =
                new SplashActivityViewModel(new Intent(), RuntimeEnvironment.getApplication(), launcher);
        shadowOf(Looper.getMainLooper()).idle();
        // A plain launcher start carries no push or link data.
        assertTrue(handedOver instanceof SplashLaunchData.NoLaunchData);

        // No one signed in: on to the intro.
        assertSame(SplashState.Retrying.INSTANCE, after(viewModel, SplashEvent.IdleEvent.INSTANCE));
        // Signed in and the launch task done: on to the top screen.
        SplashState completed = after(viewModel, new SplashEvent.TaskCompletedEvent(false));
        assertTrue(completed instanceof SplashState.Completed);
        // The config failed to load: the retry dialog.
        assertSame(SplashState.Idle.INSTANCE, after(viewModel, SplashEvent.StartedEvent.INSTANCE));
        // The config demands a newer version: the forced-update dialog.
        assertSame(SplashState.Cancelled.INSTANCE, after(viewModel, SplashEvent.FinishedEvent.INSTANCE));
    }
}
