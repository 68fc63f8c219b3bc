/*
 * Builds QRIntroViewModel on an inline use case that reports a fixed stored flag, gives an empty
 * message text and records every flag it is asked to save. The main looper is idled after
 * construction and after each click, so the work each step posts runs before the next step.
 */
package jp.soldario.userapp.view.qr.view_model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.usecase.qr_intro.QRIntroFragmentUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10, QR payment: the intro's "don't show again" switch flips the flag the use case stored, and each click
 * saves the flipped value.
 */
@RunWith(RobolectricTestRunner.class)
public class QRIntroViewModelTest {
    /**
     * Flags handed to saveQrIntroFlag, in call order; JUnit makes a new test instance, and so a
     * new list, for each test.
     */
    private final List<Boolean> saved = new ArrayList<>();

    private QRIntroViewModel viewModel(boolean stored) {
        QRIntroViewModel viewModel = new QRIntroViewModel(new QRIntroFragmentUseCase() {
            @Override public Object getMessageTextFromStringResources(Continuation<? super Text> continuation) {
                return Text.factory.empty();
            }
            @Override public Object saveQrIntroFlag(boolean flag, Continuation<? super Unit> continuation) {
                saved.add(flag);
                return Unit.INSTANCE;
            }
            @Override public Object loadQrIntroFlag(Continuation<? super Boolean> continuation) {
                return stored;
            }
        });
        idle();
        return viewModel;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void neverAskClicksFlipTheStoredFlag() {
        QRIntroViewModel viewModel = viewModel(true);

        viewModel.onNeverAskClick();
        idle();
        viewModel.onNeverAskClick();
        idle();

        // Starting from a stored true, the first click saves false and the second saves true, so
        // each click flips the last value rather than the stored one.
        assertEquals(List.of(false, true), saved);
    }
}
