/*
 * Drives AddCreditCardViewModel on Robolectric's main looper with a hand-written use case that
 * logs the registration source of each call and either returns a fixed result or throws the
 * failure the test set. Events from the shared event flow are collected into a list inside the
 * view model's own scope. Each test builds the view model, fills in every field, calls register
 * and drains the looper. It then checks the source that was logged and the last event in the list.
 */
package jp.soldario.userapp.viewmodel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;

import androidx.lifecycle.ViewModelKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.di2.ResourceIds;
import creditcard.CreditCardRegistrationResult;
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.ui.ComeFromPageType;
import jp.soldario.userapp.model.datastore.local.config.CreditCardData;
import jp.soldario.userapp.util.Option;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import usecase.AddCreditCardUseCase;

/**
 * Job 10, add a credit card: a complete form enables registering, which hands the use case's result to 3-D Secure
 * (the reserve confirm page counts as the map); a failed registration shows the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardViewModelTest {
    /**
     * The one result the use case returns on success; the 3-D Secure test asserts that the event
     * carries this same object.
     */
    private final CreditCardRegistrationResult result = new CreditCardRegistrationResult("https://acs.invalid/", "m1", "p=1");
    /**
     * One entry per register call, so comparing it with a one-element list also proves register
     * ran exactly once.
     */
    private final List<PaymentMethodRegistrationValue> registeredFrom = new ArrayList<>();
    private final List<AddCreditCardViewModel.Event> events = new ArrayList<>();
    /**
     * Null means register succeeds. A test sets it before calling register, and the use case reads
     * it on every call.
     */
    private Throwable failure;

    private final AddCreditCardUseCase useCase = new AddCreditCardUseCase() {
        @Override public Flow<Option<jp.soldario.userapp.domain.model.ExpenseServiceAccountLink>> linkStatus() {
            return FlowKt.emptyFlow();
        }
        @Override public Object register(CreditCardData data, PaymentMethodRegistrationValue where, Continuation continuation) {
            registeredFrom.add(where);
            if (failure != null) {
                // IOException is checked, and register declares no checked exceptions, so it is
                // thrown through the generic helper to reach the view model unchanged.
                AddCreditCardViewModelTest.<RuntimeException>sneakyThrow(failure);
            }
            return result;
        }
        @Override public Object finish3dSecureAuthentication(ZenmeDexMemberId id, boolean concur, boolean moneyforward, Continuation continuation) {
            return Unit.INSTANCE;
        }
    };

    /**
     * The cast to E is erased at run time, so any Throwable is thrown as it is, while the compiler
     * treats E as an unchecked exception at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }

    private AddCreditCardViewModel viewModel() {
        AddCreditCardViewModel viewModel = new AddCreditCardViewModel(useCase);
        // Collection starts before the form is touched, and the idle call below runs the launched
        // collector so that it is subscribed before the test acts.
        FlowKt.launchIn(FlowKt.onEach(viewModel.getSharedEvents(), (event, continuation) -> {
            events.add(event);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(viewModel));
        idle();
        return viewModel;
    }

    private static void idle() {
        // viewModelScope dispatches on the main thread, so coroutines and state updates only run
        // when the paused main looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Editable text(String s) {
        return Editable.Factory.getInstance().newEditable(s);
    }

    private static void fillIn(AddCreditCardViewModel viewModel) {
        viewModel.setCardNumber(text("4111111111111111"));
        viewModel.setCardName(text("work"));
        viewModel.setCvv(text("123"));
        viewModel.setCardOwnerFullName(text("TARO YAMADA"));
        // The expiry is taken a year after the current date, so it stays in the future whenever
        // the test runs; June is passed as the month.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        viewModel.setExpiredAt(nextYear.getTimeInMillis(), Calendar.JUNE);
        idle();
    }

    @Test
    public void completeFormRegistersAndStarts3dSecure() {
        AddCreditCardViewModel viewModel = viewModel();
        // With no field set the button is disabled, which shows that the enabled state below comes
        // from filling in the form.
        assertFalse(viewModel.getUiStateFlow().getValue().getRegisterButtonEnabled());
        fillIn(viewModel);
        assertTrue(viewModel.getUiStateFlow().getValue().getRegisterButtonEnabled());

        // Coming from the reserve confirm page must be logged as the map source, as the assertion
        // below checks.
        viewModel.register(ComeFromPageType.RESERVE_CONFIRM);
        idle();

        assertEquals(List.of(PaymentMethodRegistrationValue.MAP), registeredFrom);
        AddCreditCardViewModel.Event.Show3dSecureAuthentication event =
                (AddCreditCardViewModel.Event.Show3dSecureAuthentication) events.get(events.size() - 1);
        assertEquals(result, event.getCreditCard3dSecureAuthentication());
        assertEquals("TARO YAMADA", event.getCreditCardData().getCardOwnerFullName());
    }

    @Test
    public void failedRegistrationShowsTheNetworkError() {
        // Set before the view model is built. The form is still complete, so only the thrown
        // exception decides which error is shown.
        failure = new IOException("offline");
        AddCreditCardViewModel viewModel = viewModel();
        fillIn(viewModel);

        // Coming from QR payment is expected to be logged as the wallet source, even though
        // registration fails.
        viewModel.register(ComeFromPageType.QR_PAYMENT);
        idle();

        assertEquals(List.of(PaymentMethodRegistrationValue.WALLET), registeredFrom);
        assertEquals(new AddCreditCardViewModel.Event.ShowErrorDialog(ResourceIds.registerErrorTitle, ResourceIds.networkErrorMessage),
                events.get(events.size() - 1));
    }
}
