package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsUiState;
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9, usage history and receipts: the component builds the multiple-receipts screen's view model over its use
 * case (MultipleReceiptsActivityUseCaseImpl and its stores); started, the form holds the addressee and e-mail the
 * receipt settings keep, since no send request has been stored yet.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleReceiptsFormTest {
    @Test
    public void formStartsWithTheStoredReceiptAddressee() throws InterruptedException {
        ScreenHost.prepareApplication();
        SharedPreferences prefs = SharedPrefKt.shared(RuntimeEnvironment.getApplication());
        SharedPrefKt.putCipherString(prefs, CipherKeys.RECEIPT_NAME, "Soldario Trading");
        SharedPrefKt.putCipherString(prefs, CipherKeys.RECEIPT_EMAIL, "office@example.com");
        MultipleReceiptActivityViewModel viewModel = ScreenHost.viewModel(MultipleReceiptActivityViewModel.class);

        viewModel.initialize();
        for (int i = 0; i < 100 && viewModel.getUiState().getValue().getMailAddress().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        MultipleReceiptsUiState state = viewModel.getUiState().getValue();
        assertEquals("office@example.com", state.getMailAddress().toString());
        assertEquals("Soldario Trading", state.getAddressee().toString());
    }
}
