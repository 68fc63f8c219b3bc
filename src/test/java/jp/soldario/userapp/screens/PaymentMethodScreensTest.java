package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddCreditCardBinding2;
import app.databinding.CreditCardListBinding;
import app.databinding.NormalPaymentMethodListBinding;
import app.databinding.ReservePaymentMethodListActivityBinding;
import app.map.state.PaymentCard;
import app.payment.ui.ItemAdapter;
import app.payment.ui.PaymentCardItem;
import app.datasource.AppliedCouponRepository;
import app.datasource.DispatchSettingsRepository;
import app.dispatch2.NormalDispatchSettings;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.CouponRepository;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.ui.ComeFromPageType;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.payment.AddCABCardFragment;
import jp.soldario.userapp.view.payment.AddCreditCardFragment;
import jp.soldario.userapp.view.payment.CABCardDetailFragment;
import jp.soldario.userapp.view.payment.CardDetailFragment;
import jp.soldario.userapp.view.payment.CouponListAdapter;
import jp.soldario.userapp.view.payment.CreditCardAdapter;
import jp.soldario.userapp.view.payment.MenuCreditCardListFragment;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;
import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity;
import jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import standin.BackEndStandIn;

/**
 * Job 10, the payment methods from their screens as the program opens them, against the stand-in back end, for a
 * user it signed in (with a verified e-mail, which adding a CAB card asks for).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class PaymentMethodScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn).withVerifiedEmail(standIn, "Taro");
        userId = signUp.userId;
        signUp.signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // (a) From the drawer menu's payment settings: a CAB card filled in on its form is registered at the back end and
    // listed; removed from its detail page, it is gone from the back end and from the list.
    @Test
    public void aCabCardAddedOnItsFormIsListedAndRemovedFromItsDetail() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        DataBindingUtil.<CreditCardListBinding>getBinding(page(activity).requireView()).mEmptyState.secondText.performClick();
        idleUntil(() -> page(activity) instanceof AddCABCardFragment && page(activity).getView() != null);
        AddCABCardFragment form = (AddCABCardFragment) page(activity);
        form.getBinding().cardNumberInput.setText("6800000000000001");
        form.getBinding().expiryInput.setText("1234"); // the passcode (the binding's names are crossed)
        form.getBinding().nameInput.setText("commute");
        form.getBinding().contentLayout.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("date_picker_dialog");
        ((NumberPicker) picker.requireDialog().findViewById(R.id.yearPicker)).setValue(1); // next year
        picker.requireDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        form.getBinding().submitButton.performClick();

        idleUntil(() -> standIn.user(userId).get("cards") != null);
        List<?> cards = (List<?>) standIn.user(userId).get("cards");
        assertEquals(1, cards.size());
        assertEquals("commute", ((Map<?, ?>) cards.get(0)).get("description"));
        String added = (String) ((Map<?, ?>) cards.get(0)).get("cabKaiinId");
        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment && page(activity).getView() != null
                && row(activity, added) != null);

        row(activity, added).performClick();
        idleUntil(() -> page(activity) instanceof CABCardDetailFragment && page(activity).getView() != null);
        Fragment detail = page(activity);
        activity.findViewById(R.id.delete).performClick();
        idleUntil(() -> !detail.getChildFragmentManager().getFragments().isEmpty());
        AlertDialog confirm = (AlertDialog) ((DialogFragment) detail.getChildFragmentManager().getFragments().get(0))
                .requireDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment);
        assertEquals(List.of(), standIn.user(userId).get("cards"));
        MenuCreditCardListViewModel list = new ViewModelProvider(page(activity)).get(MenuCreditCardListViewModel.class);
        idleUntil(() -> list.getUiStateFlow().getValue().getItems().stream().noneMatch(item ->
                item instanceof PaymentCardItem.CabCardItem
                        && ((PaymentCardItem.CabCardItem) item).getCabMemberId().toString().equals(added)));
    }

    // (c) From the drawer menu's payment settings, credit cards filled in on the form pass the card gateway and their
    // 3-D Secure page (AddCreditCardBy3DSecure's, the stand-in's) in the dialog and are listed. One left from its detail
    // page by back, its name unchanged, is back in the list; removed from that page (DeleteCreditCard), it leaves the
    // back end and the list; the other, chosen on the reservation's payment list opened as the confirm page opens it,
    // becomes the reservation's payment method. That list shows the user's two coupons a row each.
    @Test
    public void creditCardsPassThreeDSecureToTheListAndOneBecomesTheReservationsMethod() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        String removed = registered(activity, "5555555555554444");
        String kept = registered(activity, "4111111111111111");
        idleUntil(() -> row(activity, removed) != null && row(activity, kept) != null);

        row(activity, removed).performClick();
        idleUntil(() -> page(activity) instanceof CardDetailFragment && page(activity).getView() != null);
        activity.getOnBackPressedDispatcher().onBackPressed(); // its name unchanged, back leaves with no update
        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment && row(activity, removed) != null);
        row(activity, removed).performClick();
        idleUntil(() -> page(activity) instanceof CardDetailFragment && page(activity).getView() != null);
        activity.findViewById(R.id.delete).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive_button).performClick();
        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment && page(activity).getView() != null
                && row(activity, kept) != null);
        assertEquals(List.of(kept), memberIds());
        MenuCreditCardListViewModel list = new ViewModelProvider(page(activity)).get(MenuCreditCardListViewModel.class);
        idleUntil(() -> list.getUiStateFlow().getValue().getItems().stream().noneMatch(item ->
                memberId(item).equals(removed)));

        fetchTwoCoupons();
        ReservePaymentMethodListActivity reserve = Robolectric.buildActivity(ReservePaymentMethodListActivity.class,
                ReservePaymentMethodListActivity.Companion.createIntent(context)).setup().get();
        ReservePaymentMethodListActivityBinding lists = DataBindingUtil.getBinding(
                ((ViewGroup) reserve.findViewById(android.R.id.content)).getChildAt(0));
        StandInSignUp.assertARowPerItem(lists.coupons, 2);
        RecyclerView cards = lists.creditCardsView;
        CreditCardAdapter adapter = (CreditCardAdapter) cards.getAdapter();
        int[] at = {-1};
        idleUntil(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.paymentCardAt(i) instanceof PaymentCard.CreditCard && ((PaymentCard.CreditCard)
                        adapter.paymentCardAt(i)).getZenmeDexMemberId().toString().equals(kept)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0 && cards.findViewHolderForAdapterPosition(at[0]) != null;
        });
        cards.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        reserve.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(reserve::isFinishing);

        ReservePaymentRepository reservation = provided("reservePaymentRepositoryProvider");
        ReservePaymentMethod chosen = (ReservePaymentMethod) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> reservation.fetchReservePayment(c));
        assertEquals(kept, ((PaymentMethod.Private.CreditCard) chosen.getSource()).getZenmeDexMemberId().toString());
    }

    // (d) A card whose issuer refuses its holder at the stand-in's 3-D Secure page: the dialog's web view client takes
    // the page's error and hides the page, the closed dialog hands back no success, and nothing is registered or
    // listed.
    @Test
    public void aCardRefusedAtItsThreeDSecurePageEndsInTheDialogsErrorHandling() throws Exception {
        standIn.refuseThreeDSecure("4000000000000002");
        FragmentActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        DialogFragment dialog = threeDSecure(activity, "4000000000000002");
        WebView page = StandInSignUp.find(dialog.requireDialog().getWindow().getDecorView(), WebView.class);
        browse(page);
        idleUntil(() -> page.getVisibility() == View.INVISIBLE);
        close(dialog);

        idleUntil(() -> dialog.getDialog() == null);
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof AddCreditCardFragment);
        assertEquals(List.of(), memberIds());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment && page(activity).getView() != null);
        MenuCreditCardListViewModel list = new ViewModelProvider(page(activity)).get(MenuCreditCardListViewModel.class);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), list.getUiStateFlow().getValue().getItems());
    }

    // (e) While the user's reservation waits for its dispatch and no order runs, a credit card's removal from its detail
    // page is prevented: the dialog says so instead of asking to confirm.
    @Test
    public void aCardsRemovalIsPreventedWhileAReservationWaitsForDispatch() throws Exception {
        standIn.putReservation(Map.of("reserve_slot_id", 1, "reserve_datetime", "2026-12-15T10:00:00+09:00",
                "departure_point", Map.of("lat", 35.681, "lon", 139.767, "area_section_id", 1, "address", "Tokyo Station"),
                "reserve_type_id", 1, "payment_type", "credit_card", "encrypted_payment_value", "card"));
        ReserveOrderListRepository reservations = provided("reserveOrderListRepositoryProvider");
        StandInSignUp.run(reservations::refreshReserveOrders);
        FragmentActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        String card = registered(activity, "4111111111111111");
        idleUntil(() -> row(activity, card) != null);
        row(activity, card).performClick();
        idleUntil(() -> page(activity) instanceof CardDetailFragment && page(activity).getView() != null);
        activity.findViewById(R.id.delete).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message) != null);
        assertEquals(context.getString(R.string.alert_do_not_removed_card), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.custom_dialog_message)).getText().toString());
    }

    // (b) On the normal order's payment list, opened for a taxi as the before-order page opens it, the stored CAB card's
    // row and the cash row each show their name; the card tapped and the page left becomes the taxi order's payment
    // method, stored in its dispatch settings; the user's two coupons are listed a row each, and the one tapped is the
    // coupon the order applies.
    @Test
    public void theCardChosenOnTheNormalListBecomesTheOrdersPaymentMethod() throws Exception {
        fetchTwoCoupons();
        PaymentMethod.Private.CABCard card = new PaymentMethod.Private.CABCard(new CABMemberId("C-1"),
                "6800********0001", "commute", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
        NewPaymentRepository payments = provided("newPaymentRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> payments.updatePayment(card, c));
        // The drawer menu's card list opens on the stored card (its first state).
        FragmentActivity menu = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        idleUntil(() -> row(menu, "C-1") != null);
        // The toolbar stands above the card list's page: neither the page nor the card's row lies under it.
        Rect toolbar = StandInSignUp.onScreen(menu.findViewById(R.id.toolbar));
        assertFalse(Rect.intersects(toolbar, StandInSignUp.onScreen(page(menu).requireView())));
        assertFalse(Rect.intersects(toolbar, StandInSignUp.onScreen(row(menu, "C-1"))));

        NormalPaymentMethodListActivity activity = Robolectric.buildActivity(NormalPaymentMethodListActivity.class,
                NormalPaymentMethodListActivity.Companion.createIntent(context, AppMode.NormalDispatchMode.Taxi.INSTANCE))
                .setup().get();
        RecyclerView cards = DataBindingUtil.<NormalPaymentMethodListBinding>getBinding(page(activity).requireView())
                .creditCardsView;
        CreditCardAdapter adapter = (CreditCardAdapter) cards.getAdapter();
        int[] at = {-1};
        idleUntil(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.paymentCardAt(i) instanceof PaymentCard.CabCard
                        && ((PaymentCard.CabCard) adapter.paymentCardAt(i)).getCabMemberId().equals(card.getMemberId())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0 && cards.findViewHolderForAdapterPosition(at[0]) != null;
        });
        StandInSignUp.assertEachRowShows(cards, 2); // the stored card's row and the cash row
        cards.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        RecyclerView coupons = DataBindingUtil.<NormalPaymentMethodListBinding>getBinding(page(activity).requireView())
                .coupons;
        StandInSignUp.assertARowPerItem(coupons, 2);
        coupons.getChildAt(1).performClick();
        idleUntil(() -> coupons.getChildAt(1).isActivated());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(activity::isFinishing);

        AppliedCouponRepository applied = provided("appliedCouponRepositoryProvider");
        assertEquals(((CouponListAdapter) coupons.getAdapter()).itemAt(1).getId(), ((Coupon) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> applied.fetchCoupons(c))).getCouponHistoryId());
        DispatchSettingsRepository settings = provided("dispatchSettingsRepositoryProvider");
        NormalDispatchSettings stored = (NormalDispatchSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> settings.refreshUserPlaces(c));
        assertEquals(card.getMemberId(), ((PaymentMethod.Private.CABCard) stored.getDispatchSettingsTaxi()
                .getPaymentMethod()).getMemberId());
    }

    /** Two fare-discount coupons at the back end, fetched into the app as its launch task fetches them. */
    private void fetchTwoCoupons() throws Exception {
        standIn.putCoupon("初回割引", "fare_discount", 500, "2099-12-31T23:59:59.000000+09:00", "unused");
        standIn.putCoupon("雨の日割引", "fare_discount", 300, "2099-06-30T23:59:59.000000+09:00", "unused");
        CouponRepository coupons = provided("couponRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> coupons.fetchCoupons(c));
    }

    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The menu list's row of the CAB or credit card of that member id, or null. */
    private static View row(FragmentActivity activity, String memberId) {
        RecyclerView rows = DataBindingUtil.<CreditCardListBinding>getBinding(page(activity).requireView()).mCardList;
        List<PaymentCardItem> items = ((ItemAdapter) rows.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (memberId.equals(memberId(items.get(i)))) {
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }


    private static String memberId(PaymentCardItem item) {
        return (item instanceof PaymentCardItem.CabCardItem ? ((PaymentCardItem.CabCardItem) item).getCabMemberId()
                : ((PaymentCardItem.CreditCardItem) item).getZenmeDexMemberId()).toString();
    }

    /** The 3-D Secure dialog of a card filled in on the menu's credit card form, its page loaded. */
    private DialogFragment threeDSecure(FragmentActivity activity, String number) throws Exception {
        DataBindingUtil.<CreditCardListBinding>getBinding(page(activity).requireView()).mEmptyState.firstText.performClick();
        idleUntil(() -> page(activity) instanceof AddCreditCardFragment && page(activity).getView() != null);
        Fragment form = page(activity);
        AddCreditCardBinding2 fields = DataBindingUtil.getBinding(form.requireView());
        fields.cardNumberInput2.setText(number);
        fields.cardNameInput.setText("737"); // the security code (the binding's names are crossed)
        fields.securityCodeInput.setText("travel");
        fields.cardNumberInput.setText("JIRO YAMADA");
        fields.helpLayout.performClick();
        idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("date_picker_dialog") != null);
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("date_picker_dialog");
        NumberPicker year = picker.requireDialog().findViewById(R.id.yearPicker);
        year.setValue(year.getMaxValue()); // the last year offered
        picker.requireDialog().findViewById(R.id.ok).performClick();
        idleUntil(fields.registerButton::isEnabled);
        fields.registerButton.performClick();

        idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_3D_SECURE") != null);
        DialogFragment dialog = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_3D_SECURE");
        idleUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        WebView page = StandInSignUp.find(dialog.requireDialog().getWindow().getDecorView(), WebView.class);
        idleUntil(() -> shadowOf(page).getLastLoadData() != null);
        return dialog;
    }

    /** A card filled in on the menu's form and passed through its 3-D Secure page; its member id at the back end. */
    private String registered(FragmentActivity activity, String number) throws Exception {
        List<String> before = memberIds();
        DialogFragment dialog = threeDSecure(activity, number);
        browse(StandInSignUp.find(dialog.requireDialog().getWindow().getDecorView(), WebView.class));
        close(dialog);
        idleUntil(() -> page(activity) instanceof MenuCreditCardListFragment && page(activity).getView() != null);
        assertEquals(before.size() + 1, memberIds().size());
        return memberIds().get(before.size());
    }

    /**
     * The browser's part for the dialog's web view: the page the dialog loaded posts its form to the stand-in, and the
     * answer goes to the dialog's web view client (a redirect to shouldOverrideUrlLoading, an error status to
     * onReceivedHttpError) before the page finishes.
     */
    private static void browse(WebView page) throws Exception {
        String html = shadowOf(page).getLastLoadData().data;
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(html);
        assertTrue(action.find());
        String url = Html.fromHtml(action.group(1), 0).toString();
        StringJoiner form = new StringJoiner("&");
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            form.add(URLEncoder.encode(input.group(1), StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(Html.fromHtml(input.group(2), 0).toString(), StandardCharsets.UTF_8));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        WebViewClient client = shadowOf(page).getWebViewClient();
        String location = post.getHeaderField("Location");
        if (location != null) {
            client.shouldOverrideUrlLoading(page, mainFrame(location));
        } else if (post.getResponseCode() >= 400) {
            client.onReceivedHttpError(page, mainFrame(url), new WebResourceResponse("text/html", "utf-8",
                    post.getResponseCode(), post.getResponseMessage(), Map.of(), InputStream.nullInputStream()));
        }
        client.onPageFinished(page, location != null ? location : url);
    }

    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The dialog's toolbar navigation button, tapped. */
    private static void close(DialogFragment dialog) {
        Toolbar toolbar = StandInSignUp.find(dialog.requireDialog().getWindow().getDecorView(), Toolbar.class);
        StandInSignUp.find(toolbar, ImageButton.class).performClick();
    }

    /** The member ids of the user's credit cards at the back end, in the order registered. */
    private List<String> memberIds() {
        List<String> ids = new ArrayList<>();
        for (Object card : (List<?>) standIn.user(userId).getOrDefault("cards", List.of())) {
            ids.add((String) ((Map<?, ?>) card).get("zenmedexKaiinId"));
        }
        return ids;
    }
}
