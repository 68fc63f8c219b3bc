/*
 * Feeds MultipleReceiptActivityViewModel domain models through the shared flow returned by
 * stateFlow and reads MultipleReceiptsUiState after each one. Every use-case method except
 * updateSendType just returns Unit; updateSendType stores its argument, so the test can see what a
 * click forwarded. after() wraps a HistoryState in a domain model whose other fields are empty or
 * fixed, then idles the main looper so the view model has collected it. The single test runs one
 * sequence: a filled form, then an error state, then a receipt-type click.
 */
package jp.soldario.userapp.viewmodel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import dalvetro.setup.MultipleReceiptsActivityUseCase;
import jp.soldario.userapp.domain.usecase.history.HistoryErrorType;
import jp.soldario.userapp.domain.usecase.history.HistorySendType;
import jp.soldario.userapp.domain.usecase.history.HistoryState;
import jp.soldario.userapp.domain.usecase.history.MultipleReceiptsDomainModel;
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

/**
 * Job 9, usage history and receipts: the multiple-receipts screen shows the form its use case publishes, and its
 * send button is enabled only when the form's check reports HistoryErrorMail.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleReceiptActivityViewModelTest {
    /**
     * Replay 1 lets the latest model reach the view model's collector even if it subscribes after
     * the emit.
     */
    private final MutableSharedFlow<MultipleReceiptsDomainModel> states = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * The last value passed to updateSendType; it stays null until a click forwards one.
     */
    private HistorySendType sentType;

    private final MultipleReceiptsActivityUseCase useCase = new MultipleReceiptsActivityUseCase() {
        @Override public SharedFlow<MultipleReceiptsDomainModel> stateFlow() { return states; }
        @Override public Object initialize(Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updateAddressee(String addressee, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updateMailAddress(String mailAddress, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updateSendType(HistorySendType sendType, Continuation continuation) {
            sentType = sendType;
            return Unit.INSTANCE;
        }
        @Override public Object updatePeriodFrom(LocalDate date, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object updatePeriodTo(LocalDate date, Continuation continuation) { return Unit.INSTANCE; }
        @Override public Object sendReceipts(Continuation continuation) { return Unit.INSTANCE; }
    };

    private MultipleReceiptsUiState after(MultipleReceiptActivityViewModel viewModel, HistoryState state) {
        LocalDate today = LocalDate.of(2026, 12, 13);
        // The outer fields are empty strings, the same day for both period ends and mail delivery;
        // the values asserted on the screen differ from these, so they come from the inner
        // HistoryState.
        states.tryEmit(new MultipleReceiptsDomainModel("", "", today, today, HistorySendType.HistorySendMail.INSTANCE, state));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getUiState().getValue();
    }

    @Test
    public void formStateFillsTheScreenAndGatesTheSendButton() {
        // Idling here runs whatever the constructor posted to the main looper before the first
        // emit.
        MultipleReceiptActivityViewModel viewModel = new MultipleReceiptActivityViewModel(useCase);
        shadowOf(Looper.getMainLooper()).idle();

        LocalDate from = LocalDate.of(2026, 11, 1);
        LocalDate to = LocalDate.of(2026, 11, 30);
        // The form carries print delivery and HistoryErrorMail as its check result; the assertions
        // show print appearing as a reissue receipt and HistoryErrorMail enabling sending.
        MultipleReceiptsUiState form = after(viewModel, new HistoryState.HistoryInputForm("Taro", "taro@example.com",
                from, to, HistorySendType.HistorySendPrint.INSTANCE, HistoryErrorType.HistoryErrorMail.INSTANCE));
        assertEquals("Taro", form.getAddressee().toString());
        assertEquals(from, form.getPeriodFrom());
        assertEquals(to, form.getPeriodTo());
        assertEquals(View.GONE, form.getProgressVisibility());
        assertTrue(form.getReceiptType().isReissue());
        assertTrue(form.getSendEmailButtonEnabled());

        // A failed check keeps the form and disables sending.
        MultipleReceiptsUiState failed = after(viewModel, new HistoryState.HistoryErrorState(HistoryErrorType.HistoryErrorAddress.INSTANCE));
        // The addressee still comes from the earlier form, although the error state carries only
        // an error type.
        assertEquals("Taro", failed.getAddressee().toString());
        assertFalse(failed.getSendEmailButtonEnabled());

        // Choosing the standard receipt shows at once and is handed to the use case as mail delivery.
        viewModel.onClickReceiptTypeOrder();
        // Idling lets both the click's screen update and its call into updateSendType run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getUiState().getValue().getReceiptType().isStandard());
        // Mail delivery is a singleton INSTANCE, so an identity check is enough.
        assertSame(HistorySendType.HistorySendMail.INSTANCE, sentType);
    }
}
