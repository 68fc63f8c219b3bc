package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.List;


import app.account.group.AccountGroup;
import app.booking.CabCardData;
import app.booking.User;
import app.databinding.ButtonBarBinding;
import app.databinding.CarouselItemBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.PremiumJoinBinding2;
import app.databinding.PremiumPaymentMethodsBinding;
import app.datasource.AppliedPremiumPaymentMethodDbRepository;
import app.datasource.BusinessAccountDbRepository;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.ui.ComeFromPageType;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;
import jp.soldario.userapp.view.premium.PremiumActivity;
import jp.soldario.userapp.view.premium.PremiumFragment;
import jp.soldario.userapp.view.premium.PremiumJoinFragment;
import jp.soldario.userapp.view.premium.PremiumPaymentErrorDialogFragment;
import jp.soldario.userapp.view.premium.PremiumPaymentMethodListFragment;
import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel;
import jp.soldario.userapp.viewmodel.premium.PremiumViewModel;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import standin.BackEndStandIn;

/**
 * Job 15 from its screens, against the stand-in back end: the premium join page's payment error, and the premium
 * payment-method list's account rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class PremiumJoinScreensTest {
    /**
     * The Robolectric application, shared by the preferences, the repositories and the string
     * lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        // Signed up with a verified e-mail (the join asks for one), the soldario API's token the app signs with, and
        // the client info the soldario API's calls read.
        StandInSignUp signUp = new StandInSignUp(standIn).withVerifiedEmail(standIn, "たろう");
        signUp.store(SharedPrefKt.shared(context));
        StandInSignUp.storeSoldarioTokens(standIn);
        StandInSignUp.fetchClientInfo(context);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 15: joining with the user's CAB card, which billing refuses (E00041), shows the join page's payment error
    // with the decline billing recorded for that card's one payment.
    @Test
    public void joinShowsThePaymentErrorWhenBillingRefuses() throws Exception {
        // The plans URL is derived from the config base URL by swapping the path segment; a base
        // ending in "/config/" yields the same host ending in "/plans/".
        String plans = context.getString(R.string.configBaseUrl).replace("/config/", "/plans/");
        // The subscription's plan URL is plans + "premium", the same prefix the free page's URL is
        // built from below.
        standIn.putSubscription(1, "premium_medium", plans + "premium", 1, 500);
        PaymentMethod.Private.CABCard card = new PaymentMethod.Private.CABCard(new CABMemberId("C-1"),
                "6800********0001", "commute", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
        // Caching the card as the applied premium payment method makes it the method the join
        // submits.
        AppliedPremiumPaymentMethodDbRepository applied = provided("appliedPremiumPaymentMethodDbRepositoryProvider");
        run(c -> applied.cachePaymentMethod(card, c));

        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // The screen is ready once its web view has loaded the free plan page under the plans URL.
        idleUntil(() -> (plans + "premium/free/en/index.html").equals(shadowOf(page).getLastLoadedUrl()));
        // The view model is taken from PremiumFragment's own scope, so it is the instance the
        // screen uses.
        PremiumViewModel premium = new ViewModelProvider(find(activity.getSupportFragmentManager(),
                PremiumFragment.class)).get(PremiumViewModel.class);
        // The join asks for the user's verified e-mail, which the screen's refresh stores after the plan.
        Field user = PremiumViewModel.class.getDeclaredField("state");
        // The state field is private, so it is read by reflection.
        user.setAccessible(true);
        // Polls until the state's Option holds a User whose e-mail is verified. An
        // IllegalAccessException becomes an AssertionError so the lambda can stay a plain boolean
        // supplier.
        idleUntil(() -> {
            try {
                Object stored = ((Option<?>) ((StateFlow<?>) user.get(premium)).getValue()).getOrNull();
                return stored != null && ((User) stored).isEmailVerified();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Joining navigates to PremiumJoinFragment, which the next lines wait for and then take.
        premium.joinSubscription();
        idleUntil(() -> find(activity.getSupportFragmentManager(), PremiumJoinFragment.class) != null);
        PremiumJoinFragment join = find(activity.getSupportFragmentManager(), PremiumJoinFragment.class);
        PremiumJoinViewModel viewModel = new ViewModelProvider(join).get(PremiumJoinViewModel.class);
        // The submit tap only goes through once the combined state reports enabled, so the test
        // waits for that before clicking.
        viewModel.enableAutoPayment();
        idleUntil(() -> viewModel.getCombinedState().getValue().getEnabled());

        ((PremiumJoinBinding2) DataBindingUtil.getBinding(join.requireView())).submitButton.performClick();
        // The error dialog is a child of the join fragment; its view must exist before its binding
        // can be read.
        idleUntil(() -> find(join.getChildFragmentManager(), PremiumPaymentErrorDialogFragment.class) != null
                && find(join.getChildFragmentManager(), PremiumPaymentErrorDialogFragment.class).getView() != null);
        ButtonBarBinding dialog = DataBindingUtil.getBinding(find(join.getChildFragmentManager(),
                PremiumPaymentErrorDialogFragment.class).requireView());
        assertEquals("cab_card", standIn.subscriptionPayments.get(0).get("payment_type"));
        assertEquals(context.getString(R.string.titleRejoin), dialog.titleText.getText().toString());
        assertEquals(context.getString(R.string.messageG00043), dialog.messageText.getText().toString());
        // The join's progress ends with the payment check; the one tap sent one join to billing.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown instanceof MaterialDialog && shown.isShowing()));
        // One tap sent exactly one payment request to billing.
        assertEquals(1, standIn.subscriptionPayments.size());
    }

    // Job 15: the premium payment list shows the user's accounts, the private one and the business account by its
    // group name, and the user's CAB card as a row that shows it.
    @Test
    public void premiumPaymentListShowsTheCabCardAndTheBusinessAccountRows() throws Exception {
        // Two account groups are saved: the private account and a business account named "Soldario
        // Inc.".
        BusinessAccountDbRepository accounts = provided("businessAccountDbRepositoryProvider");
        run(c -> accounts.saveBusinessAccounts(List.of(new AccountGroup.Private(true),
                new AccountGroup.Business(new BusinessAccountId("A-1"), "Soldario Inc.", false)), c));
        NewPaymentRepository payments = provided("newPaymentRepositoryProvider");
        // The added CAB card is what the method list is expected to show as a carousel row.
        run(c -> payments.addCABCard(new CabCardData("6800000000000001", "1234", "2703", "commute", false), c));

        // The intent opens the payment settings for the premium page with cash as the current key,
        // which shows the premium payment-method list.
        PaymentSettingActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntentWithKey(context, ComeFromPageType.SOLDARIO_PREMIUM,
                        PaymentMethodUniqueKey.Cash.INSTANCE)).setup().get();
        // The list fragment is looked up by its class name used as the tag.
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(PremiumPaymentMethodListFragment.class.getName());
        PremiumPaymentMethodsBinding binding = DataBindingUtil.getBinding(list.requireView());
        // Two rows are expected, one per saved account group, so the test waits until both are
        // laid out.
        idleUntil(() -> binding.cardList.getChildCount() == 2);
        // Index 1 is the second row, the business account, which shows its group name.
        ItemSummaryBinding row = DataBindingUtil.getBinding(binding.cardList.getChildAt(1));
        assertEquals("Soldario Inc.", row.itemValue.getText().toString());
        idleUntil(() -> cabCardRow(binding.methodList) != null);
        View card = cabCardRow(binding.methodList);
        // The message carries the row's size so a failure shows whether the row was laid out at
        // zero width.
        assertTrue("CAB card row (" + card.getWidth() + "x" + card.getHeight() + ") shows no text",
                card.getWidth() > 0 && StandInSignUp.showsText(card));
    }

    /**
     * Scans the list's laid-out children for a row bound with CarouselItemBinding and returns the
     * first one found.
     */
    private static View cabCardRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof CarouselItemBinding) {
                return list.getChildAt(i);
            }
        }
        // Returns null while no such row is laid out yet; the test's idleUntil keeps polling on
        // that.
        return null;
    }
}
