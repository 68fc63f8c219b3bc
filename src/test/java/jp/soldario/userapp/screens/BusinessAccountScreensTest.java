package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.account.group.AccountGroup;
import app.databinding.RegisterBusinessAccountBinding;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Jobs 10 and 13, a business account registered from its screen as the profile page opens it, against the stand-in
 * back end, for a user it signed in whose business accounts the launch has fetched (none yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class BusinessAccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        userId = signUp.userId;
        signUp.store(prefs);
        StandInSignUp.storeSoldarioTokens(standIn);
        BusinessPaymentRepository business = provided("businessPaymentRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> business.refreshBusinessAccounts(c));
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // The token the office issued, typed on the form and registered, attaches its account at the back end; the
    // program stores the account among the user's and shows its success dialog.
    @Test
    public void theTokenTypedAndRegisteredAttachesTheOfficesAccount() throws Exception {
        standIn.putBusinessAccountToken("T-0001", "Sales office");
        RegisterBusinessAccountActivity activity = Robolectric.buildActivity(RegisterBusinessAccountActivity.class,
                RegisterBusinessAccountActivity.Companion.createIntent(context, "")).setup().get();
        RegisterBusinessAccountBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        form.nameInput.setText("T-0001");
        idleUntil(form.submitButton::isEnabled);
        form.submitButton.performClick();

        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_REGISTER_SUCCESS") != null);
        List<?> attached = (List<?>) standIn.user(userId).get("businessAccounts");
        assertEquals(1, attached.size());
        assertEquals("Sales office", ((Map<?, ?>) attached.get(0)).get("group_name"));
        BusinessPaymentRepository business = provided("businessPaymentRepositoryProvider");
        List<?> stored = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(business.businessAccountFlow(), c));
        assertTrue(stored.stream().anyMatch(account -> account instanceof AccountGroup.Business
                && ((AccountGroup.Business) account).getAccountId().toString().equals(((Map<?, ?>) attached.get(0)).get("account_id"))
                && ((AccountGroup.Business) account).getGroupName().equals("Sales office")));
    }
}
