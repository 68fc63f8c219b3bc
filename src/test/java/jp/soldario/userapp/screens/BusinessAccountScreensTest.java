package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileFragmentBinding;
import app.databinding.RegisterBusinessAccountBinding;
import app.databinding.TwoTextViewBinding;
import app.profile.business.ProfileBusinessAccountAdapter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.profile.ProfileFragment;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
 * Jobs 10 and 13: a business account registered from its screen, which the profile page opens, against the stand-in
 * back end. The registration stores the account, its billing and (none being set) that billing as the applied payment
 * method in the in-memory database the test classes share, so the test starts and ends with its tables cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class BusinessAccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        clearTables();
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        userId = signUp.userId;
        signUp.signedIn(context, standIn);
        // The launch's business-account step, which also stores the default payment preference a registration adds to.
        BusinessPaymentRepository business = provided("businessPaymentRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> business.refreshBusinessAccounts(c));
    }

    @After
    public void stopStandIn() throws Exception {
        standIn.stop();
        clearTables();
    }

    private void clearTables() throws Exception {
        Executors.newSingleThreadExecutor().submit(InMemoryAppDatabase.Companion.getDatabase(context)::clearAllTables).get();
    }

    // The profile page's link opens the registration; the token the office issued, typed and registered, attaches its
    // account at the back end, and the program stores it and lists it on the profile page.
    @Test
    public void theOfficesTokenRegisteredFromTheProfileIsListedThere() throws Exception {
        standIn.putBusinessAccountToken("T-0001", "Sales office");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileFragment page = find(profile.getSupportFragmentManager(), ProfileFragment.class);
        ProfileFragmentBinding binding = DataBindingUtil.getBinding(page.requireView());
        binding.nameText.performClick(); // the view the binding gives the register-business-account click
        idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(RegisterBusinessAccountActivity.class.getName(), opened.getComponent().getClassName());

        RegisterBusinessAccountActivity activity = Robolectric.buildActivity(RegisterBusinessAccountActivity.class, opened)
                .setup().get();
        RegisterBusinessAccountBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        form.nameInput.setText("T-0001");
        idleUntil(form.submitButton::isEnabled);
        form.submitButton.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_REGISTER_SUCCESS") != null);
        List<?> attached = (List<?>) standIn.user(userId).get("businessAccounts");
        assertEquals(1, attached.size());
        assertEquals("Sales office", ((Map<?, ?>) attached.get(0)).get("group_name"));

        RecyclerView accounts = binding.recyclerView;
        idleUntil(() -> ((ProfileBusinessAccountAdapter) accounts.getAdapter()).getItemCount() == 1
                && accounts.findViewHolderForAdapterPosition(0) != null);
        TwoTextViewBinding row = DataBindingUtil.getBinding(accounts.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Sales office", row.subtitleText.getText().toString());
    }
}
