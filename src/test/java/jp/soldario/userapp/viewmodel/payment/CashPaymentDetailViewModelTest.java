/*
 * Checks which error message id the cash payment view model emits when making cash the default
 * fails with a given HTTP status. For each status, a new use case throws a Retrofit HttpException,
 * the error flow is collected into a fresh list, the selection is triggered and the looper is
 * drained. The ids collected are returned for comparison.
 */
package jp.soldario.userapp.viewmodel.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.usecase.cash_payment_detail.CashPaymentDetailFragmentUseCase;
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10, the default payment method: when setting cash as the default fails, the screen is told the message of
 * the failure's kind (a server error is a system error, another HTTP status an I/F error).
 */
@RunWith(RobolectricTestRunner.class)
public class CashPaymentDetailViewModelTest {

    private List<Integer> messagesAfterFailure(int httpStatus) {
        CashPaymentDetailFragmentUseCase useCase = new CashPaymentDetailFragmentUseCase() {
            @Override public Object selectCashAsDefaultPayment(Continuation<? super Unit> continuation) {
                // Response.error builds an error response with the given status and an empty body;
                // Retrofit rejects codes below 400, so only error statuses can be passed.
                throw new HttpException(Response.error(httpStatus, ResponseBody.create(null, "")));
            }
            // The default-cash flow emits false once, so cash starts out as not the default.
            @Override public Flow<Boolean> observeIsDefaultCash() { return FlowKt.flowOf(false); }
        };
        CashPaymentDetailViewModel viewModel = new CashPaymentDetailViewModel(useCase);
        List<Integer> messages = new ArrayList<>();
        FlowKt.launchIn(FlowKt.onEach(viewModel.getErrorMessageFlow(), (id, continuation) -> {
            messages.add(id);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(viewModel));
        // This first drain subscribes the collector; without it, an id emitted by the selection
        // could be missed.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.selectCashAsDefault();
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    @Test
    public void failureIsToldByItsKind() {
        // 503 is a server status and maps to the system error; 400 is a client status and maps to
        // the I/F error. Each comparison with a one-element list also proves one message per
        // failure.
        assertEquals(List.of(APIErrorCode.SYSTEM_ERROR.getErrorMessageId()), messagesAfterFailure(503));
        assertEquals(List.of(APIErrorCode.I_F_ERROR.getErrorMessageId()), messagesAfterFailure(400));
    }
}
