/*
 * Drives the multiple-receipts view model with a hand-written use case and a shared flow of
 * states, then checks the binding against it in both directions. States flow from the use case
 * through the view model to the views. Typed text and row clicks flow back to the use case, where
 * the stub records them. Each step idles the main looper so queued work finishes before the next
 * assertion.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import dalvetro.setup.MultipleReceiptsActivityUseCase;
import jp.soldario.userapp.domain.usecase.history.HistoryErrorType;
import jp.soldario.userapp.domain.usecase.history.HistorySendType;
import jp.soldario.userapp.domain.usecase.history.HistoryState;
import jp.soldario.userapp.domain.usecase.history.MultipleReceiptsDomainModel;
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel;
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
import org.threeten.bp.LocalDate;

import app.di2.ResourceIds4;

/**
 * Job 9, usage history and receipts: the multiple-receipts screen's binding, built on its layout as the mapper builds
 * it, shows the form (addressee, send button, the selected receipt type) and hands the typed addressee and the
 * receipt-type rows' clicks to the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleReceiptActivityBindingTest {
    /**
     * A replay of one keeps the state emitted with tryEmit, so it reaches a collector that
     * subscribes later; one state is all the test emits.
     */
    private final MutableSharedFlow<MultipleReceiptsDomainModel> states = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * Last send type the view model passed to the use case; null until a row is clicked.
     */
    private HistorySendType sentType;
    /**
     * Last addressee the view model passed on; read after the typing step.
     */
    private String typedAddressee;

    private final MultipleReceiptsActivityUseCase useCase = new MultipleReceiptsActivityUseCase() {
        @Override public SharedFlow<MultipleReceiptsDomainModel> stateFlow() { return states; }
        // Returning Unit.INSTANCE directly marks each suspend method as completed without
        // suspending.
        @Override public Object initialize(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updateAddressee(String addressee, Continuation continuation) {
            typedAddressee = addressee;
            return Unit.INSTANCE;
        }
        @Override public Object updateMailAddress(String mailAddress, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updateSendType(HistorySendType sendType, Continuation continuation) {
            sentType = sendType;
            return Unit.INSTANCE;
        }
        @Override public Object updatePeriodFrom(LocalDate date, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updatePeriodTo(LocalDate date, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object sendReceipts(Continuation continuation) { return Unit.INSTANCE; }
    };

    @Test
    public void bindingShowsTheFormAndHandsInputsToTheViewModel() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.multiple_receipts_activity, null, false);
        MultipleReceiptActivityBinding binding = new MultipleReceiptActivityBinding(null, root);
        MultipleReceiptActivityViewModel viewModel = new MultipleReceiptActivityViewModel(useCase);
        // Runs the tasks queued on the main looper, so the view model's start-up work is done
        // before the state is emitted.
        shadowOf(Looper.getMainLooper()).idle();

        LocalDate from = LocalDate.of(2026, 11, 1);
        // The top-level fields are empty, while the form carries the addressee, a mail address,
        // the period and the print send type with a mail error.
        states.tryEmit(new MultipleReceiptsDomainModel("", "", from, from, HistorySendType.HistorySendPrint.INSTANCE,
                new HistoryState.HistoryInputForm("Taro", "taro@example.com", from, from,
                        HistorySendType.HistorySendPrint.INSTANCE, HistoryErrorType.HistoryErrorMail.INSTANCE)));
        // Lets the view model take in the emitted state before the binding is handed the view
        // model.
        shadowOf(Looper.getMainLooper()).idle();
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        assertEquals("Taro", binding.firstInput.getText().toString());
        // The send button is enabled even though the form carries a mail error.
        assertTrue(binding.submitButton.isEnabled());
        // The reissue (premium) row is selected, the standard row is not.
        assertTrue(binding.footerLayout.isSelected());
        assertFalse(binding.contentLayout.isSelected());

        // Typing the addressee reaches the use case.
        binding.firstInput.setText("Hanako");
        // The text change reaches the use case only after the looper runs what it queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hanako", typedAddressee);

        // The standard row's click chooses the standard receipt, delivered by mail.
        binding.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(HistorySendType.HistorySendMail.INSTANCE, sentType);
        // The stub emits no new state after the click, so the selection flip below comes from the
        // view model itself; invalidateAll makes every expression re-read it.
        binding.invalidateAll();
        binding.executePendingBindings();
        assertTrue(binding.contentLayout.isSelected());
        assertFalse(binding.footerLayout.isSelected());
    }
}
