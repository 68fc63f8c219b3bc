package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NormalPaymentMethodListBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.RegisterBusinessAccountBinding;
import app.databinding.TwoTextViewBinding;
import app.datasource.DispatchSettingsRepository;
import app.dispatch2.NormalDispatchOrder;
import app.dispatch2.NormalDispatchSettings;
import app.payment.ui.PaymentAccountAdapter;
import app.payment.ui.PaymentAccountListItem;
import app.profile.business.ProfileBusinessAccountAdapter;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.profile.ProfileFragment;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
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
 * Jobs 10 and 13: a business account registered from its screen, as the profile page or an office's link opens it,
 * against the stand-in back end. The registration stores the account, its billing and (where none is set) that billing
 * as the applied payment method in the in-memory database the test classes share, so each test starts and ends with
 * its tables cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class BusinessAccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String userId;
    private StandInSignUp signUp;

    @Before
    public void signIn() throws Exception {
        clearTables();
        standIn = StandInSignUp.startWithClientInfo(context);
        signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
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

    // On the normal order's payment list, once the top screen's order has its departure, the account registered from
    // the intent the top screen starts for an office's link (its token filled in) is listed after the private one.
    // Job 10: chosen there, it applies its billing (the account's default) to the taxi order and lists its billing
    // rows, that one chosen; chosen again and the list left, it stays the order's payment method.
    @Test
    public void theOfficesLinkAccountIsOnTheNormalOrdersListAndAppliesItsBillingChosen() throws Exception {
        NormalPaymentMethodListActivity list = listWithTheOfficesAccount();
        NormalPaymentMethodListBinding binding = DataBindingUtil.getBinding(
                list.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView());
        RecyclerView accounts = binding.privateAccountsView;
        idleUntil(() -> accounts.getAdapter().getItemCount() == 2 && accounts.findViewHolderForAdapterPosition(1) != null);
        PaymentAccountListItem.Business row = (PaymentAccountListItem.Business)
                ((PaymentAccountAdapter) accounts.getAdapter()).getCurrentList().get(1);
        assertEquals("Sales office", row.groupName);
        // The launch had given the taxi order cash, which the registration keeps: the private account stays applied.
        assertFalse(row.isSelected);
        assertTrue(accounts.findViewHolderForAdapterPosition(0).itemView.isActivated());

        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView billing = binding.businessAccountsView;
        idleUntil(() -> billing.findViewHolderForAdapterPosition(0) != null
                && billing.findViewHolderForAdapterPosition(0).itemView.isActivated());
        assertEquals(1, billing.getAdapter().getItemCount());
        billing.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(list::isFinishing);
        PaymentMethod.Business.Billing applied = (PaymentMethod.Business.Billing) ((NormalDispatchSettings) run(
                StandInSignUp.<DispatchSettingsRepository>provided("dispatchSettingsRepositoryProvider")::refreshUserPlaces))
                .getDispatchSettingsTaxi().getPaymentMethod();
        assertEquals(((Map<?, ?>) ((List<?>) standIn.user(userId).get("businessAccounts")).get(0)).get("billing_payment_id"),
                applied.getPaymentId().getRawValue());
    }

    // The normal order's payment list, opened once the top screen's order has its departure and the office's account
    // is registered from the intent the top screen starts for its link.
    private NormalPaymentMethodListActivity listWithTheOfficesAccount() throws Exception {
        standIn.putBusinessAccountToken("T-0002", "Sales office");
        standIn.putServiceArea("東京都", "特別区", "千代田区");
        signUp.registerUser();
        SharedPrefKt.putSharedBoolean(SharedPrefKt.shared(context), SharedKey.IS_LOGIN, true);
        Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup();
        // The departure, as the map sets it once the pin stops and has its service area checked.
        AnyDeparturePlace departure = new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit"));
        ((PlaceSelection) provided("placeSelectionProvider")).setDeparturePlace(OrderType.NORMAL, departure, false);
        ServiceAreaDomainService areas = provided("serviceAreaDomainServiceProvider");
        StateFlow<?> order = (StateFlow<?>) ((NormalOrderRepository2) provided("normalOrderRepositoryProvider"))
                .normalOrderDetailFlow();
        // The place is checked again every two seconds, as the map's next stop would, until it is in the area: a check
        // made while the top screen's launch still runs has been seen to miss now and then, and nothing asks again.
        long[] next = {0};
        idleUntil(() -> {
            if (System.currentTimeMillis() > next[0]) {
                areas.emitPlace(OrderType.NORMAL, departure);
                next[0] = System.currentTimeMillis() + 2000;
            }
            return ((NormalDispatchOrder) order.getValue()).isServiceArea();
        });

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.Launcher.createBusinessAccountIntent(context, "T-0002")).setup().get();
        RegisterBusinessAccountActivity activity = Robolectric.buildActivity(RegisterBusinessAccountActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RegisterBusinessAccountBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idleUntil(form.submitButton::isEnabled);
        form.submitButton.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_REGISTER_SUCCESS") != null);

        return Robolectric.buildActivity(NormalPaymentMethodListActivity.class,
                NormalPaymentMethodListActivity.Companion.createIntent(context, AppMode.NormalDispatchMode.Taxi.INSTANCE))
                .setup().get();
    }
}
