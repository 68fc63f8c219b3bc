/*
 * Drives MessageEnterLocationDetailsActivityViewModel with a MessageFilter whose getFilteredFlow
 * returns a shared flow of ReserveState that replays one value, and whose matches is true for any
 * non-empty query. viewModel() builds a view model and collects its effects in the view model's
 * own scope. Each effect is cast to Effect.Close and its location detail is recorded. The helper
 * then idles the main looper, so collection has started. The tests emit a ReserveState before or
 * after construction, type text, press send and compare the recorded details.
 */
package jp.soldario.userapp.viewmodel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import app.core.StringResources;
import app.di2.ResourceIds;
import app.message.repository.MessageFilter;
import app.message.repository.ReserveModel;
import jp.soldario.userapp.domain.usecase.message.ReserveState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8, message the driver: the location detail goes out only with text, with the screen's label
 * before it in English and after it in Japanese; a car that can take the message closes the screen
 * with no detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageEnterLocationDetailsActivityViewModelTest {
    /**
     * Replay 1 lets a view model built after an emit still receive the latest ReserveState.
     */
    private final MutableSharedFlow<ReserveState> states = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * Location details from every Close effect, in order, across all the view models a test
     * builds.
     */
    private final List<String> closed = new ArrayList<>();
    private StringResources resources;

    private final MessageFilter useCase = new MessageFilter() {
        @Override public boolean matches(String query) {
            // Rejects only the empty query: "" gives false and "3F" gives true.
            return !query.isEmpty();
        }
        @Override public SharedFlow getFilteredFlow() {
            return states;
        }
        @Override public Object refresh(Continuation continuation) {
            return Unit.INSTANCE;
        }
    };

    @Before
    public void setUp() {
        resources = new StringResources(RuntimeEnvironment.getApplication());
    }

    private MessageEnterLocationDetailsActivityViewModel viewModel() {
        MessageEnterLocationDetailsActivityViewModel viewModel = new MessageEnterLocationDetailsActivityViewModel(resources, useCase);
        // The collector runs in viewModelScope, so it stops along with the view model; the cast
        // means any effect other than Close throws ClassCastException.
        FlowKt.launchIn(FlowKt.onEach(viewModel.getEffects(), (effect, continuation) -> {
            closed.add(((MessageEnterLocationDetailsActivityViewModel.Effect.Close) effect).getLocationDetail());
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(viewModel));
        idle();
        return viewModel;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendNeedsText() {
        MessageEnterLocationDetailsActivityViewModel viewModel = viewModel();
        viewModel.onLocationDetailAfterTextChanged("");
        idle();
        assertFalse(viewModel.getUiState().getValue().getSendButtonEnabled());
        viewModel.onLocationDetailAfterTextChanged("3F");
        idle();
        assertTrue(viewModel.getUiState().getValue().getSendButtonEnabled());
    }

    @Test
    public void labelGoesBeforeTheDetailInEnglishAndAfterItInJapanese() {
        String label = resources.getString(ResourceIds.locationDetailLabel);
        // Emitted before construction, so the view model gets it from the replay; with
        // ReserveModel(false) the label comes first, then a space, then the detail.
        states.tryEmit(new ReserveState.Idle(new ReserveModel(false)));
        MessageEnterLocationDetailsActivityViewModel english = viewModel();
        english.onLocationDetailAfterTextChanged("3F");
        english.onClickSend();
        idle();

        // tryEmit replaces the replayed value, so the second view model starts from true, which
        // puts the detail first and the label right after it with no space.
        states.tryEmit(new ReserveState.Idle(new ReserveModel(true)));
        MessageEnterLocationDetailsActivityViewModel japanese = viewModel();
        japanese.onLocationDetailAfterTextChanged("3F");
        japanese.onClickSend();
        idle();

        // Both sends land in the one closed list, in call order.
        assertEquals(List.of(label + " 3F", "3F" + label), closed);
    }

    @Test
    public void readyClosesWithNoDetail() {
        viewModel();
        // Emitted after construction, so it reaches the collector that is already running; Ready
        // alone produces a Close with an empty detail, with no text entered and no send.
        states.tryEmit(ReserveState.Ready.INSTANCE);
        idle();
        assertEquals(List.of(""), closed);
    }
}
