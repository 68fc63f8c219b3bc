/*
 * Drives ExternalServiceLinkViewModel with a dynamic-proxy use case whose link status comes from a
 * MutableStateFlow the test can change, and which records every code passed to
 * registerMirairoUser. After construction the main looper is idled, so work posted while the view
 * model was being built has run before any assertion. The first test takes the state parameter
 * from the URL generateOAuthUrl builds. It then sends redirect intents carrying a wrong state and
 * then the matching one. The second test pushes a new status and reads the resulting UiState.
 */
package jp.soldario.userapp.viewmodel.externalLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.StringResources;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.domain.model.MirairoLinkStatus;
import jp.soldario.userapp.domain.usecase.external_sivice_link.ExpenseServiceUseCase;
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError;
import jp.soldario.userapp.util.Option;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 19, external service links: the Mirairo sign-in comes back with the state the screen sent
 * (only then is the code registered), and the stored Mirairo status sets the screen's flags.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalServiceLinkViewModelTest {
    /**
     * Starts at BEFORE_LINK; observeMirairoLinkStatus returns this same flow, so setValue on it
     * reaches the view model.
     */
    private final MutableStateFlow<MirairoLinkStatus> mirairoStatus = StateFlowKt.MutableStateFlow(MirairoLinkStatus.BEFORE_LINK);
    /**
     * Codes handed to registerMirairoUser, in call order.
     */
    private final List<String> registeredCodes = new ArrayList<>();
    /**
     * Counts calls to the completion callback given to checkMirairoAuthIntent, whether or not the
     * state matched.
     */
    private int completed = 0;

    /**
     * Dispatch by method name: the three observe methods return flows, with a fresh OptionNone
     * flow on each accounts call; registerMirairoUser records args[0] as the code; any other
     * method returns Unit.
     */
    private final ExpenseServiceUseCase useCase = (ExpenseServiceUseCase) Proxy.newProxyInstance(
        ExpenseServiceUseCase.class.getClassLoader(), new Class<?>[]{ExpenseServiceUseCase.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "observeMirairoLinkStatus": return mirairoStatus;
                case "observeExpenseServiceAccounts": return StateFlowKt.MutableStateFlow(Option.OptionNone.INSTANCE);
                case "observePaymentMethods": return StateFlowKt.MutableStateFlow(Collections.emptyList());
                case "registerMirairoUser": registeredCodes.add((String) args[0]); return Unit.INSTANCE;
                default: return Unit.INSTANCE;
            }
        });

    /**
     * Every settings method answers with an empty list.
     */
    private final AppSettingsRepository settings = (AppSettingsRepository) Proxy.newProxyInstance(
        AppSettingsRepository.class.getClassLoader(), new Class<?>[]{AppSettingsRepository.class},
        (proxy, method, args) -> Collections.emptyList());

    private ExternalServiceLinkViewModel viewModel() {
        ExternalServiceLinkViewModel viewModel = new ExternalServiceLinkViewModel(RuntimeEnvironment.getApplication(),
            useCase, settings, new StringResources(RuntimeEnvironment.getApplication()));
        idle();
        return viewModel;
    }

    private static void idle() {
        // Runs whatever is queued on Robolectric's main looper, where posted work and
        // main-dispatcher coroutines wait until idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void redirect(ExternalServiceLinkViewModel viewModel, String query) {
        // Wraps the query in an ACTION_VIEW intent on the auth-code redirect URI that
        // checkMirairoAuthIntent inspects.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("s.ride://mirairo-authcode?" + query));
        viewModel.checkMirairoAuthIntent(intent, () -> {
            completed++;
            return Unit.INSTANCE;
        });
        idle();
    }

    @Test
    public void codeIsRegisteredOnlyWithTheStateSent() {
        ExternalServiceLinkViewModel viewModel = viewModel();
        String url = viewModel.generateOAuthUrl();
        // Takes everything after the first "state=" as the value, which relies on state being the
        // URL's last parameter; for example, a URL ending "&state=xyz" gives xyz.
        String state = url.substring(url.indexOf("state=") + "state=".length());

        // A mismatched state sets LAUNCH_REQUEST as the error and registers no code.
        redirect(viewModel, "state=other&code=abc");
        assertEquals(MirairoError.LAUNCH_REQUEST, viewModel.getErrorEvent().getValue());
        assertTrue(registeredCodes.isEmpty());

        // Clears the error so that the later assertNull checks only the second redirect.
        viewModel.getErrorEvent().setValue(null);
        redirect(viewModel, "state=" + state + "&code=abc");
        assertEquals(Collections.singletonList("abc"), registeredCodes);
        assertEquals(Boolean.TRUE, viewModel.getMirairoAuthEvent().getValue());
        assertNull(viewModel.getErrorEvent().getValue());
        // Both redirects invoked the callback, the rejected one included, which gives 2.
        assertEquals(2, completed);
    }

    @Test
    public void expiredMirairoLinkStillCountsAsLinked() {
        ExternalServiceLinkViewModel viewModel = viewModel();
        // Idling after setValue lets the view model collect the new status and rebuild UiState
        // before it is read.
        mirairoStatus.setValue(MirairoLinkStatus.EXPIRED);
        idle();
        ExternalServiceLinkViewModel.UiState state = viewModel.getExpenseServiceAccountLinkState().getValue();
        assertTrue(state.isLinkMirairo());
        assertTrue(state.isExpiredLinkMirairo());
        assertFalse(state.isValidLinkMirairo());
    }
}
