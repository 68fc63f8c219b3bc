package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.addFavorite;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.databinding.CardItemBinding;
import app.databinding.CouponReferralBinding;
import app.databinding.DialogButtonBarBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.PointExchangePrizeBinding2;
import app.databinding.ProfileActivityBinding;
import app.databinding.ProfileActivityBinding2;
import app.databinding.RegisterFriendReferralCouponBinding;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.branemex.BraneMexActivity;
import jp.soldario.userapp.view.branemex.BraneMexTopFragment;
import jp.soldario.userapp.view.branemex.BraneMexWebViewFragment;
import jp.soldario.userapp.view.branemex.PointExchangeHistoriesFragment;
import jp.soldario.userapp.view.branemex.PointExchangePrizeFragment;
import jp.soldario.userapp.view.branemex.PointHistoriesFragment;
import jp.soldario.userapp.view.branemex.PointHistoryDetailFragment;
import jp.soldario.userapp.view.coupon.CouponActivity;
import jp.soldario.userapp.view.coupon.RegisterCouponCodeErrorDialogFragment;
import jp.soldario.userapp.view.coupon.RegisterCouponCodeFragment;
import jp.soldario.userapp.view.favorite.FavoriteActivity;
import jp.soldario.userapp.view.friend_referral.FriendReferralActivity;
import jp.soldario.userapp.viewmodel.friend_referral.FriendReferralCouponListViewModel;
import jp.soldario.userapp.view.friend_referral.RegisterFriendReferralCouponSuccessDialogFragment;
import jp.soldario.userapp.view.profile.EditUserInfoFragment;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * Jobs 11, 12, 13, 16 and 20 run from their screens, as Android starts them, against the stand-in back end: the
 * coupons, the favourite places, the profile, the friend referral and the points programme of a user the stand-in
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class AccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;
    private String appKey;
    private String userToken;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        // Signed up as IntroActivity does (the app token, the app key, the phone number), with the soldario API's
        // token the app signs its requests with.
        StandInSignUp signUp = new StandInSignUp(standIn).withVerifiedEmail(standIn, "たろう");
        appKey = signUp.appKey;
        userId = signUp.userId;
        userToken = signUp.userToken;
        signUp.signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 11: the coupon list shows the user's coupons; a code added on the coupon-code page goes to the back end
    // through the program's coupon registration, and the list shows the new coupon.
    @Test
    public void couponListShowsTheCouponsAndAddsOneByCode() throws Exception {
        standIn.putCoupon("初回割引", "fare_discount", 500, "2099-12-31T23:59:59.000000+09:00", "unused");
        standIn.putCouponCode("WELCOME", "ようこそ", "fare_discount", 300, "2099-06-30T23:59:59.000000+09:00");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.Launcher.createIntent(context, false)).setup().get();
        idleUntil(() -> items(activity) == 1);

        activity.findViewById(R.id.headerLayout).performClick();
        ShadowLooper.idleMainLooper();
        RegisterCouponCodeFragment page = (RegisterCouponCodeFragment) page(activity);
        find(page.requireView(), EditText.class).setText("welcome");
        find(page.requireView(), Button.class).performClick();
        idleUntil(() -> page.getViewModel().getCouponHistories().getValue() != null);
        assertEquals(300, page.getViewModel().getCouponHistories().getValue().get(0).getFareDiscountPrice().getRawValue());

        activity.getSupportFragmentManager().popBackStack();
        idleUntil(() -> items(activity) == 2);
    }

    // Job 11: a code the back end doesn't hold is refused with its coupon message, and adds nothing.
    @Test
    public void anUnknownCouponCodeIsRefused() throws Exception {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.Launcher.createIntent(context, false)).setup().get();
        activity.findViewById(R.id.headerLayout).performClick();
        ShadowLooper.idleMainLooper();
        RegisterCouponCodeFragment page = (RegisterCouponCodeFragment) page(activity);
        find(page.requireView(), EditText.class).setText("NOPE");
        find(page.requireView(), Button.class).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterCouponCodeErrorDialogFragment));
        assertNull(page.getViewModel().getCouponHistories().getValue());
    }

    // Job 16: the friend-referral screen opens and lists the user's referral codes from the back end, a row for each.
    @Test
    public void friendReferralShowsTheReferralCodes() throws Exception {
        standIn.putFriendCode("TAXI1234", 1000, 500, "2027-01-31T23:59:59.000000+09:00", "normal");
        standIn.putFriendCode("TAXI5678", 1000, 500, "2027-02-28T23:59:59.000000+09:00", "normal");
        FragmentActivity activity = Robolectric.buildActivity(FriendReferralActivity.class).setup().get();
        RecyclerView list = find(page(activity).requireView(), RecyclerView.class);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        StandInSignUp.assertARowPerItem(list, 2);
    }

    // Job 16: eleven codes come ten a page; the list is told the next page's code takes the progress row's place.
    @Test
    public void friendReferralShowsTheNextPageInTheProgressRowsPlace() throws Exception {
        for (int i = 0; i < 11; i++) {
            standIn.putFriendCode("TAXI" + i, 1000, 500, "2027-01-31T23:59:59.000000+09:00", "normal");
        }
        Fragment page = page(Robolectric.buildActivity(FriendReferralActivity.class).setup().get());
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        FriendReferralCouponListViewModel viewModel = new ViewModelProvider(page).get(FriendReferralCouponListViewModel.class);
        idleUntil(() -> viewModel.currentFriendReferrals().size() == 10 && adapter.getItemCount() == 11);
        // The row types as the adapter's notifications tell the list: inserted where inserted, gone where removed.
        List<Integer> told = viewTypes(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told.clear(); told.addAll(viewTypes(adapter)); }
            @Override public void onItemRangeInserted(int start, int count) {
                told.addAll(start, viewTypes(adapter).subList(start, start + count));
            }
            @Override public void onItemRangeRemoved(int start, int count) { told.subList(start, start + count).clear(); }
        });
        viewModel.reload();
        idleUntil(() -> viewModel.currentFriendReferrals().size() == 11 && !viewModel.observeLoading().getValue());
        assertEquals(viewTypes(adapter), told);
        StandInSignUp.assertEachRowShows(list, 11);
    }

    private static List<Integer> viewTypes(RecyclerView.Adapter<?> adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    // Job 16: a friend's referral code, entered on the coupon screen's friend-referral page, is registered at the back
    // end; its coupon shows in the success dialog and then in the coupon list.
    @Test
    public void aFriendsReferralCodeAddsItsCoupon() throws Exception {
        standIn.putCouponCode("FRIEND77", "友だち紹介", "fare_discount", 500, "2099-06-30T23:59:59.000000+09:00");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.Launcher.createIntent(context, false)).setup().get();
        ((CouponReferralBinding) DataBindingUtil.getBinding(page(activity).requireView()))
                .buttonOpenFriendReferralRegistration.performClick();
        Fragment page = page(activity);
        RegisterFriendReferralCouponBinding form = DataBindingUtil.getBinding(page.requireView());
        form.enterFriendReferralCodeEdit.setText("friend77");
        form.registerButton.performClick();
        idleUntil(() -> page.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterFriendReferralCouponSuccessDialogFragment));
        activity.getSupportFragmentManager().popBackStack();
        idleUntil(() -> items(activity) == 1);
    }

    // Job 20: the points programme's top page (the menu's points entry) shows the cards its use case builds from the
    // back end's point status and prizes.
    @Test
    public void pointsProgrammeTopShowsItsCards() throws Exception {
        standIn.addPoints("2026-11-03T10:00:00.000000+09:00", "realtime", 30);
        standIn.putPrize(7, 50, "coupon", true);
        BraneMexActivity activity = openPointsProgramme();
        rowsOf(activity, BraneMexTopFragment.class);
    }

    // Job 20: the member's point card opens the point histories, whose month row opens that month's detail; each
    // page lays out the rows its use case builds from the back end's histories.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void pointCardOpensTheHistoriesAndAMonthsDetail() throws Exception {
        standIn.addPoints("2026-11-03T10:00:00.000000+09:00", "realtime", 30);
        // The program's start (the launch task stores the signed-in user) to the top screen, whose menu opens the page.
        SharedPrefKt.putSharedBoolean(prefs, SharedKey.IS_LOGIN, true);
        StandInSignUp.splashToTop(context);
        BraneMexActivity activity = openPointsProgramme();
        RecyclerView top = rowsOf(activity, BraneMexTopFragment.class);
        CardItemBinding card = DataBindingUtil.getBinding(top.getChildAt(0));
        card.includedHeader.getRoot().performClick();
        RecyclerView histories = rowsOf(activity, PointHistoriesFragment.class);
        histories.getChildAt(histories.getChildCount() - 1).performClick();
        rowsOf(activity, PointHistoryDetailFragment.class);
    }

    // Job 20: a member with points opens a prize of the top page's list and exchanges it after the confirmation; the
    // back end spends its points, and the exchange histories (the card's button) list the exchange.
    @Test
    @Config(shadows = PlayServicesInstalled.class, qualifiers = "w411dp-h891dp-xxhdpi")
    public void aPrizeExchangedIsListedInTheExchangeHistories() throws Exception {
        standIn.addPoints("2026-11-03T10:00:00.000000+09:00", "realtime", 100);
        standIn.putPrize(7, 30, "coupon", true);
        SharedPrefKt.putSharedBoolean(prefs, SharedKey.IS_LOGIN, true);
        StandInSignUp.splashToTop(context);
        BraneMexActivity activity = openPointsProgramme();
        rowsOf(activity, BraneMexTopFragment.class).getChildAt(1).performClick();
        idleUntil(() -> StandInSignUp.find(activity.getSupportFragmentManager(), PointExchangePrizeFragment.class) != null);
        PointExchangePrizeBinding2 prize = DataBindingUtil.getBinding(StandInSignUp.find(
                activity.getSupportFragmentManager(), PointExchangePrizeFragment.class).requireView());
        idleUntil(() -> prize.remainingPointsText.getText().toString().contains("100"));
        prize.exchangeButton.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TAG_POINT_PROGRAM_EXCHANGE_PRIZE_DIALOG") != null);
        DialogButtonBarBinding confirm = DataBindingUtil.findBinding(find(((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TAG_POINT_PROGRAM_EXCHANGE_PRIZE_DIALOG")).requireDialog().getWindow().getDecorView(), Button.class));
        confirm.positiveButton.performClick();
        idleUntil(() -> standIn.points == 70);
        idleUntil(() -> StandInSignUp.find(activity.getSupportFragmentManager(), BraneMexWebViewFragment.class) != null);
        // Back from the exchange's page, and from the prize's, to the top page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> StandInSignUp.find(activity.getSupportFragmentManager(), BraneMexWebViewFragment.class) == null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView top = rowsOf(activity, BraneMexTopFragment.class);
        // The top page's card shows the points left.
        idleUntil(() -> ((CardItemBinding) DataBindingUtil.getBinding(top.getChildAt(0))).includedHeader.statusText
                .getText().toString().equals(new Currency(70).toString()));
        ((CardItemBinding) DataBindingUtil.getBinding(top.getChildAt(0))).actionButton.performClick();
        RecyclerView exchanges = rowsOf(activity, PointExchangeHistoriesFragment.class);
        assertEquals(1, exchanges.getChildCount());
        assertEquals("30pt", ((ItemInfoBinding) DataBindingUtil.getBinding(exchanges.getChildAt(0))).captionView.getText().toString());
    }

    /** The points programme as the menu's points entry opens it. */
    private static BraneMexActivity openPointsProgramme() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        BraneMexActivity.Launcher.launch(menu, R.anim.open_enter, R.anim.stay, R.anim.stay, R.anim.close_exit);
        return Robolectric.buildActivity(BraneMexActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The list of the page shown once it lays out every row its adapter holds. */
    private static RecyclerView rowsOf(FragmentActivity activity, Class<? extends Fragment> page) throws Exception {
        idleUntil(() -> StandInSignUp.find(activity.getSupportFragmentManager(), page) != null);
        RecyclerView list = find(StandInSignUp.find(activity.getSupportFragmentManager(), page).requireView(),
                RecyclerView.class);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    // Job 13: a new login e-mail from the login-info page goes to the back end for verification; the verified one
    // stays the login e-mail until then.
    @Test
    public void aNewEmailIsSentForVerification() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileActivityViewModel viewModel = new ViewModelProvider(activity).get(ProfileActivityViewModel.class);
        idleUntil(() -> viewModel.getUserInfo().getValue() != null);
        activity.openEditLoginInfo();
        ShadowLooper.idleMainLooper();
        viewModel.getNameInput().setValue("hanako@example.com");
        viewModel.getPasswordInput().setValue("Passw0rd1");
        viewModel.getEmailInput().setValue("Passw0rd1");
        ProfileActivityBinding page = DataBindingUtil.getBinding(page(activity).requireView());
        idleUntil(page.saveButton::isEnabled);
        AtomicReference<Boolean> changed = new AtomicReference<>();
        viewModel.saveUserInfoWithCallback(isChanged -> { changed.set(isChanged); return Unit.INSTANCE; });
        idleUntil(() -> changed.get() != null);
        assertTrue(changed.get());
        assertEquals("hanako@example.com", standIn.user(userId).get("unverifiedEmail"));
        assertEquals("taro@example.com", standIn.user(userId).get("email"));
    }

    // Job 13: the name page refuses a name that is no kana name, with its message, and submits a valid one to the back
    // end.
    @Test
    public void theNamePageSubmitsAValidNameOnly() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileActivityViewModel viewModel = new ViewModelProvider(activity).get(ProfileActivityViewModel.class);
        idleUntil(() -> viewModel.getUserInfo().getValue() != null);
        activity.openEditUserInfo();
        ProfileActivityBinding2 page = DataBindingUtil.getBinding(page(activity).requireView());
        page.inputField.setText("Sachiko 2");
        idleUntil(() -> !page.submitButton.isEnabled() && page.subtitleView.getVisibility() == View.VISIBLE
                && context.getString(R.string.kanaNameInvalid, "10").equals(page.subtitleView.getText().toString()));
        page.inputField.setText("Sachiko");
        idleUntil(() -> page.submitButton.isEnabled() && page.subtitleView.getVisibility() == View.GONE);
        page.submitButton.performClick();
        idleUntil(() -> "Sachiko".equals(standIn.user(userId).get("passengerName")));
    }

    // Job 13: the name page opened from the profile is still the page shown after the profile is recreated (a
    // rotation); no profile page is added over it.
    @Test
    public void theNamePageStaysShownWhenTheProfileIsRecreated() throws Exception {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivityViewModel viewModel = new ViewModelProvider(controller.get()).get(ProfileActivityViewModel.class);
        idleUntil(() -> viewModel.getUserInfo().getValue() != null);
        controller.get().openEditUserInfo();
        assertTrue(page(controller.get()) instanceof EditUserInfoFragment);
        controller.recreate();
        assertTrue(page(controller.get()) instanceof EditUserInfoFragment);
    }

    // Job 13: logging out from the profile page, opened over the top screen, ends the session: the top screen
    // restarts the program from its splash, with the sign-in the launch reads gone.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void logoutEndsTheSession() throws Exception {
        TopViewActivity top = topScreen();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileFragmentViewModel viewModel = new ViewModelProvider(page(activity)).get(ProfileFragmentViewModel.class);
        viewModel.onLogoutClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT_DIALOG_TAG_LOGOUT_CONFIRM") != null);
        viewModel.onLogoutDialogClick();
        assertSignedOutAndRestarted(top);
    }

    // Job 13: deleting the account removes it at the back end and ends the session as logging out does.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void accountDeletionReachesTheBackEnd() throws Exception {
        TopViewActivity top = topScreen();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileActivityViewModel viewModel = new ViewModelProvider(activity).get(ProfileActivityViewModel.class);
        activity.openUnregister();
        ShadowLooper.idleMainLooper();
        // A tap before the page has read the stored orders is dropped, as the view model says; so a second
        // later, while the account still stands, the user taps again.
        int[] waited = {0};
        idleUntil(() -> {
            if (waited[0]++ % 200 == 0 && standIn.user(userId) != null) viewModel.requestDeleteAccount();
            return standIn.user(userId) == null;
        });
        assertSignedOutAndRestarted(top);
    }

    /** The top screen, as the program's start opens it for the signed-in user. */
    private TopViewActivity topScreen() throws Exception {
        SharedPrefKt.putSharedBoolean(prefs, SharedKey.IS_LOGIN, true);
        return Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup().get();
    }

    /** The top screen starts the splash again, and the sign-in and the user's token the launch reads are gone. */
    private void assertSignedOutAndRestarted(TopViewActivity top) throws Exception {
        idleUntil(() -> {
            Intent started = shadowOf(top).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && SplashActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertFalse(SharedPrefKt.getSharedBoolean(prefs, SharedKey.IS_LOGIN, false));
        assertEquals("", SharedPrefKt.getCipherString(prefs, CipherKeys.USER_ACCESS_TOKEN, ""));
    }

    // Job 12: the favourites screen lists the places stored at the back end, after the home and the office, one row
    // below another.
    @Test
    public void favouritesListTheStoredPlaces() throws Exception {
        addFavorite(userToken, appKey);
        // The screen fetches them into the store as it opens and lists the store each time it shows.
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class).setup();
        ViewGroup rows = screen.get().findViewById(R.id.tabContainer);
        idleUntil(() -> {
            screen.pause().resume();
            return rows.getChildCount() == 3;
        });
        idleUntil(() -> !rows.isLayoutRequested());
        for (int i = 1; i < rows.getChildCount(); i++) {
            assertTrue(rows.getChildAt(i).getHeight() > 0 && rows.getChildAt(i).getTop() >= rows.getChildAt(i - 1).getBottom());
        }
    }

    private static Fragment page(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // The coupon rows the list laid out.
    private static int items(CouponActivity activity) {
        return find(page(activity).requireView(), RecyclerView.class).getChildCount();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, v -> true);
    }

    private static <T extends View> T find(View view, Class<T> type, Predicate<T> accept) {
        if (type.isInstance(view) && accept.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, accept);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
