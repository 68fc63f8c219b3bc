package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import help.HelpRepositoryImpl;
import java.io.ByteArrayInputStream;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError;
import jp.soldario.userapp.model.datastore.remote.api.v1.help.PostUploadsResponse;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.Unit;
import standin.BackEndStandIn;

/**
 * Job 18, help and contact: the component builds the help screen's view model over its use case, the help desk
 * proxy and the user store; the contact form's reply address starts as the receipt e-mail the store holds, and an
 * address that isn't one is left out; an image uploaded to the proxy is deleted there by its token.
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

    // An image uploaded to the help desk proxy is deleted there by its token, and the delete reports success.
    @Test
    public void anUploadIsDeletedByItsToken() throws Exception {
        BackEndStandIn standIn = BackEndStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.configBaseUrl));
        try {
            HelpRepositoryImpl help = new HelpRepositoryImpl();
            String[] token = {null};
            HelpProxyError[] failed = {null};
            help.postUpload("a.png", new ByteArrayInputStream(new byte[] {1}), uploads -> {
                token[0] = ((PostUploadsResponse) uploads.get("a.png")).getToken();
                return Unit.INSTANCE;
            }, e -> { failed[0] = e; return Unit.INSTANCE; });
            StandInSignUp.idleUntil(() -> token[0] != null || failed[0] != null);
            boolean[] deleted = {false};
            help.deleteUpload(token[0], () -> { deleted[0] = true; return Unit.INSTANCE; },
                    e -> { failed[0] = e; return Unit.INSTANCE; });
            StandInSignUp.idleUntil(() -> deleted[0] || failed[0] != null);
            assertNull(failed[0]);
        } finally {
            standIn.stop();
        }
    }
}
