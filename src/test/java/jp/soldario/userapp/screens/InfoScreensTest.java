package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.HelpContactFragmentBinding;
import app.hilt.history.RideHistoryAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri;
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.util.ActivityAnimType;
import jp.soldario.userapp.view.appinfo.AppInfoActivity;
import jp.soldario.userapp.view.browser.InAppBrowserActivity;
import jp.soldario.userapp.view.browser.InAppWebViewActivity;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity;
import jp.soldario.userapp.view.help.HelpActivity;
import jp.soldario.userapp.view.help.HelpContactFragment;
import jp.soldario.userapp.view.history.IssueReceiptFragment;
import jp.soldario.userapp.view.history.RideHistoriesFragment;
import jp.soldario.userapp.view.history.RideHistoryReceiptFragment;
import jp.soldario.userapp.view.history.UsageHistoriesActivity;
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity;
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;
import jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel;
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;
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
import standin.BackEndStandIn;

/**
 * Jobs 9, 17, 18 and 19 from their screens, through the component, with a user the stand-in back end signed in:
 * the usage history lists the user's finished rides and opens a ride's receipt; the app info shows the news page
 * the server host holds; the help contact form sends its ticket to the help desk proxy; the external-link screen
 * lists the services to link, and the in-app browser and web view load the URL they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class InfoScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        StandInSignUp signUp = new StandInSignUp(standIn);
        userId = signUp.userId;
        signUp.registerUser();
        signUp.store(prefs);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    // Job 9: the ride list shows the user's finished and cancelled rides (not the one still running), and a ride
    // opens its receipt over the list.
    @Test
    public void historyListsFinishedRidesAndOpensAReceipt() throws Exception {
        putRide("1001", 2);
        putRide("1002", 3);
        putRide("1003", 1);
        FragmentActivity activity = openRideList();
        RideHistoryAdapter rows = rows(activity);
        idleUntil(() -> rows.getItemCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            shown.add(rows.getCurrentList().get(i).getHistoryOrderData().getOrder().getOrderNo().toString());
        }
        shown.sort(null);
        assertEquals(List.of("1001", "1002"), shown);
        // The list takes the page's width.
        assertTrue(find(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class).getView(),
                RecyclerView.class).getWidth() > 0);

        rows.onClickItem.invoke(rows.getCurrentList().get(0).getHistoryOrderData());
        ShadowLooper.idleMainLooper();
        Fragment receipt = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(receipt instanceof RideHistoryReceiptFragment);
        RideHistoryReceiptViewModel shownReceipt = new ViewModelProvider(receipt).get(RideHistoryReceiptViewModel.class);
        assertEquals(rows.getCurrentList().get(0).getHistoryOrderData().getOrder().getOrderNo(),
                shownReceipt.getOrderData().getOrder().getOrderNo());

        // The receipt's send button opens the receipt request for that ride.
        shownReceipt.onClickSendReceiptButton();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.history_fragment_container)
                instanceof IssueReceiptFragment);
    }

    // Job 9: the list asks for ten rides at a time; a full page says there is more, and the next page adds the rest.
    @Test
    public void historyPagesOnFromWhereThePageEnded() throws Exception {
        for (int i = 0; i < 11; i++) {
            putRide("20" + i, 2);
        }
        FragmentActivity activity = openRideList();
        RideHistoryAdapter rows = rows(activity);
        RideHistoriesViewModel viewModel = listViewModel(activity);
        idleUntil(() -> rows.getItemCount() == 10 && Boolean.TRUE.equals(viewModel.hasNext().getValue()));
        viewModel.nextPage();
        idleUntil(() -> rows.getItemCount() == 11 && Boolean.FALSE.equals(viewModel.hasNext().getValue()));
    }

    // Job 9: a page that fails to load while the back end is unreachable leaves the list able to load again: once the
    // back end answers, a refresh shows the rides.
    @Test
    public void aFailedPageLoadLeavesTheListAbleToRefresh() throws Exception {
        FragmentActivity activity = openRideList();
        RideHistoryAdapter rows = rows(activity);
        RideHistoriesViewModel viewModel = listViewModel(activity);
        idleUntil(() -> Boolean.FALSE.equals(viewModel.loading().getValue()));

        standIn.stop();
        viewModel.loadFirstPage();
        idleUntil(() -> Boolean.FALSE.equals(viewModel.loading().getValue()));

        signIn();
        putRide("3001", 2);
        viewModel.loadFirstPage();
        idleUntil(() -> rows.getItemCount() == 1);
    }

    // The usage history, opened on its ride list.
    private FragmentActivity openRideList() {
        return Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
    }

    private static RideHistoriesViewModel listViewModel(FragmentActivity activity) {
        return new ViewModelProvider(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class))
                .get(RideHistoriesViewModel.class);
    }

    // Job 9: the receipt screen after a ride opens through its injected view-model factory.
    @Test
    public void rideReceiptOpens() {
        Robolectric.buildActivity(RideReceiptActivity.class, RideReceiptActivity.Companion.createIntent(context)).setup();
    }

    // Job 9: with no ride stored, the receipt screen's load ends in its retry dialog.
    @Test
    public void aReceiptWithNoStoredRideOffersToRetry() throws Exception {
        Dialog earlier = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(RideReceiptActivity.class, RideReceiptActivity.Companion.createIntent(context)).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing());
    }

    // Job 17: the news page is the server host's, at the anchor asked for; opening it marks its date as read.
    @Test
    public void appInfoShowsTheNewsPage() throws Exception {
        standIn.newsUpdatedAt = "2026-12-01T09:00:00+0900";
        FragmentActivity activity = Robolectric.buildActivity(AppInfoActivity.class,
                AppInfoActivity.Companion.createNewsPageIntent(context, "campaign")).setup().get();
        WebView web = (WebView) find(activity.getWindow().getDecorView(), WebView.class);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(context.getString(R.string.server_host_url) + "index.html#campaign", shadowOf(web).getLastLoadedUrl());
        assertEquals(java.time.OffsetDateTime.parse("2026-12-01T09:00:00+09:00").toInstant().toEpochMilli(),
                prefs.getLong(jp.soldario.userapp.model.datastore.local.pref.SharedKey.NEWS_LATEST_READ_DATETIME.name(), 0L));
    }

    // Jobs 17 and 18: the app-info list (the menu's app version entry) shows its rows, and its help row opens help.
    @Test
    public void appInfoListShowsItsRowsAndTheHelpRowOpensHelp() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(AppInfoActivity.class,
                AppInfoActivity.Companion.createInfoListIntent(context)).setup().get();
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(), RecyclerView.class);
        idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 18: the contact form can't be sent with its subject empty, and says what it lacks; filled in, its ticket
    // reaches the help desk proxy, and the form reports it sent.
    @Test
    public void helpContactFormSendsItsTicket() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        HelpActivityViewModel form = new ViewModelProvider(activity).get(HelpActivityViewModel.class);
        List<Boolean> sent = new ArrayList<>();
        form.getPostingState().observeForever(state -> { if (state != null) sent.add(state); });
        activity.showContact(null);
        ShadowLooper.idleMainLooper();
        HelpContactFragmentBinding page = DataBindingUtil.getBinding(find(activity.getSupportFragmentManager(),
                HelpContactFragment.class).requireView());
        // The form stands below the header, its subject field and send button inside the window.
        View window = activity.getWindow().getDecorView();
        for (View shown : new View[] {page.subjectEdit, page.agreementButton}) {
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(shown.getHeight() > 0 && at[1] + shown.getHeight() <= window.getHeight());
        }
        page.replyEmailEdit.setText("rider@example.com");
        page.messageEdit.setText("I left it in the back seat.");
        idleUntil(() -> !page.agreementButton.isEnabled() && page.mboundView19.getVisibility() == View.VISIBLE);
        assertEquals(String.format(context.getString(R.string.help_contact_required_format),
                context.getString(R.string.help_contact_subject_label)), page.mboundView19.getText().toString());
        page.subjectEdit.setText("Lost umbrella");
        idleUntil(page.agreementButton::isEnabled);
        page.agreementButton.performClick();
        idleUntil(() -> !sent.isEmpty());
        assertEquals(List.of(true), sent);
        assertEquals(1, standIn.tickets.size());
        assertTrue(standIn.tickets.get(0).toString().contains("Lost umbrella"));
    }

    // Job 19: the external-link screen opens on its list of services.
    @Test
    public void externalLinksOpenOnTheList() {
        Intent intent = new Intent(context, ExternalServiceLinkActivity.class).putExtra("anim_type", ActivityAnimType.NONE);
        FragmentActivity activity = Robolectric.buildActivity(ExternalServiceLinkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_LINK"));
    }

    // Job 19: the in-app browser and the web view load the URL they are opened with.
    @Test
    public void inAppBrowserAndWebViewLoadTheirUrl() {
        String url = "https://example.com/guide";
        Intent browser = new Intent(context, InAppBrowserActivity.class).setData(Uri.parse(url))
                .putExtra("anim_type", ActivityAnimType.NONE).putExtra("title", "Guide");
        FragmentActivity opened = Robolectric.buildActivity(InAppBrowserActivity.class, browser).setup().get();
        assertEquals(url, shadowOf((WebView) find(opened.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        Intent page = InAppWebViewActivity.Companion.createIntent(context, new SoldarioInAppBrowsableUri(Uri.parse(url)), "Guide");
        opened = Robolectric.buildActivity(InAppWebViewActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) find(opened.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    // A ride of the user, as dispatch holds it once the ride ended (orderStatus 2 complete, 3 cancelled, 1 running).
    private void putRide(String orderNo, int orderStatus) {
        standIn.putOrder(userId, orderNo, orderStatus, 7);
        Map<String, Object> order = standIn.order(orderNo);
        order.put("orderDate", "2026-12-01T10:00:00.000+09:00");
        order.put("updateDate", "2026-12-01T10:30:00.000+09:00");
        order.put("reserveCode", 1);
        order.put("ensureCode", 0);
        order.put("fareType", 1);
        order.put("specifiedDepartureAddress", "Tokyo Station");
        order.put("departurePoint", Map.of("location", Map.of("lat", 35.681, "lon", 139.767)));
        order.put("pickupIsLandmark", 0);
        order.put("destinations", List.of());
        order.put("passenger", Map.of("passengerName", "Taro", "phoneCountryCode", "81", "tel", "9012345678"));
        order.put("desiredPaymentMethod", 0);
        order.put("desiredSettlementType", "");
        order.put("useTollRoad", 0);
        order.put("useDiscount", 0);
        order.put("numberCars", 1);
        order.put("cars", List.of(Map.of("carIndex", 0, "carStatus", 7)));
        order.put("orderChecked", true);
    }

    private static RideHistoryAdapter rows(FragmentActivity activity) throws InterruptedException {
        idleUntil(() -> find(activity.getSupportFragmentManager(), RideHistoriesFragment.class) != null
                && find(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class).getView(), RecyclerView.class) != null);
        RecyclerView list = (RecyclerView) find(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class).getView(),
                RecyclerView.class);
        return (RideHistoryAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
