package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;

import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18, help and contact: the component builds the help screen's view model over its use case, the help desk
 * proxy and the user store; the contact form's reply address starts as the receipt e-mail the store holds, and an
 * address that isn't one is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpContactFormTest {
    @Before
    public void setUp() {
        ScreenHost.prepareApplication();
    }

    @Test
    public void contactFormStartsWithTheStoredReceiptEmail() {
        SharedPrefKt.putCipherString(SharedPrefKt.shared(RuntimeEnvironment.getApplication()), CipherKeys.RECEIPT_EMAIL,
                "rider@example.com");

        HelpActivityViewModel viewModel = ScreenHost.viewModel(HelpActivityViewModel.class);

        assertEquals("rider@example.com", viewModel.getReplyEmailData().getValue());
    }

    @Test
    public void aStoredValueThatIsNoAddressLeavesTheReplyAddressEmpty() {
        SharedPrefKt.putCipherString(SharedPrefKt.shared(RuntimeEnvironment.getApplication()), CipherKeys.RECEIPT_EMAIL,
                "not-an-address");

        assertEquals("", ScreenHost.viewModel(HelpActivityViewModel.class).getReplyEmailData().getValue());
    }
}
