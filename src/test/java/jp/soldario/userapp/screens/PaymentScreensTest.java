/*
 * Robolectric tests that build the payment-method, QR, cancellation-fee and business-account
 * activities under ScreenApplication and check what each shows. Data is seeded first through
 * repositories taken from the application's generated component, either with
 * StandInSignUp.provided or by reading a provider field through reflection. Each suspend call is
 * driven to completion with runBlocking before the activity is built. The screens load that data
 * asynchronously, so tests poll the main looper, through idleUntil or a sleep-and-idle loop,
 * before reading view-model state or RecyclerView rows. Three tests only check that an activity
 * survives setup.
 */
package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.List;
import javax.inject.Provider;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.group.AccountGroup;
import app.databinding.CancelFeePaymentMethodListActivityBinding;
import app.databinding.ReservePaymentMethodListActivityBinding;
import app.cancelfee.PaymentMethodListItem;
import app.datasource.BusinessAccountDbRepository;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;
import jp.soldario.userapp.view.payment.AddCreditCardFragment;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListFragment;
import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import jp.soldario.userapp.view.qr.QRCameraActivity;
import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity;
import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;
import jp.soldario.userapp.view.top.pay_cancellation_fee.CancelFeePaymentMethodListActivity;
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity;
import jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel;
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/** Jobs 7 and 10: the payment-method screens and the cancellation fee open through the component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class PaymentScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Job 10: the reservation's payment-method list opens on the user's accounts (the private one, as sign-in stores it)
    // and lays out a row for each stored card, showing its name; the card row tapped is the one selected.
    @Test
    public void reservePaymentListOpensOnTheUsersAccounts() throws Exception {
        // The account group is saved before the activity exists; the test then waits for the view
        // model's account list to become non-empty.
        BusinessAccountDbRepository accounts = StandInSignUp.provided("businessAccountDbRepositoryProvider");
        // runBlocking bridges the Kotlin suspend call: the lambda hands the continuation on as the
        // last argument, and the test thread blocks until the save completes, so the data is
        // stored before the screen reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> accounts.saveBusinessAccounts(List.of(new AccountGroup.Private(true)), continuation));
        // Two CAB cards are stored, C-1 and C-2, so the list is expected to lay out exactly two
        // card rows.
        NewPaymentRepository payments = StandInSignUp.provided("newPaymentRepositoryProvider");
        for (String card : List.of("C-1", "C-2")) {
            // Each card is saved in its own blocking call, in list order, so both are stored
            // before the activity is built.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> payments.updatePayment(cabCard(card), c));
        }
        // setup() drives the activity through create, start and resume, but the stored data still
        // arrives later, which is why the next step polls.
        ReservePaymentMethodListActivity activity = Robolectric.buildActivity(ReservePaymentMethodListActivity.class,
                ReservePaymentMethodListActivity.Companion.createIntent(context)).setup().get();
        ReservePaymentMethodListActivityViewModel viewModel =
                new ViewModelProvider(activity).get(ReservePaymentMethodListActivityViewModel.class);
        // Without this wait the RecyclerView could still be empty when its rows are counted.
        StandInSignUp.idleUntil(() -> !viewModel.getUiState().getValue().getPaymentAccountListItems().isEmpty());
        RecyclerView cards = ((ReservePaymentMethodListActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).creditCardsView;
        StandInSignUp.assertEachRowShows(cards, 2);
        // Taps the second laid-out child, which lines up with adapter position 1 while the two-row
        // list is unscrolled.
        cards.getChildAt(1).performClick();
        // Waits for item animations to settle, so the holder read at position 1 is the rebound one
        // carrying the activated state.
        StandInSignUp.idleUntil(() -> !cards.isAnimating() && cards.findViewHolderForAdapterPosition(1).itemView.isActivated());
        // Only the tapped row is activated; the first row stays unselected.
        assertFalse(cards.findViewHolderForAdapterPosition(0).itemView.isActivated());
    }

    // Job 10: on the reservation's payment list, the footer's add-card row pushes the card form into the page's
    // container, and the form shows.
    @Test
    public void reservePaymentListsAddCardRowOpensTheCardForm() throws Exception {
        ReservePaymentMethodListActivity activity = Robolectric.buildActivity(ReservePaymentMethodListActivity.class,
                ReservePaymentMethodListActivity.Companion.createIntent(context)).setup().get();
        ((ReservePaymentMethodListActivityBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(
                android.R.id.content)).getChildAt(0))).titledCard.titleText.performClick();
        // The add-card click commits a fragment transaction that runs on the looper, so the test
        // idles until the form occupies R.id.container.
        StandInSignUp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof AddCreditCardFragment);
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // this also checks that the container itself is showing.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView().isShown());
    }

    // Job 10: the normal payment-method list opens on its page, titled for the taxi mode, with the toolbar's back icon.
    @Test
    public void normalPaymentListShowsItsTitle() {
        // The Taxi mode passed in the intent is what selects the taxi title compared below.
        NormalPaymentMethodListActivity activity = Robolectric.buildActivity(NormalPaymentMethodListActivity.class,
                NormalPaymentMethodListActivity.Companion.createIntent(context, AppMode.NormalDispatchMode.Taxi.INSTANCE))
                .setup().get();
        // No idling is needed here: the fragment is already in place once setup() returns.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof NormalPaymentMethodListFragment);
        assertEquals(context.getString(R.string.payment_method_list_title_taxi), activity.getSupportActionBar().getTitle());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    /**
     * Opened with the Cash key; the test only checks which fragment fills the container.
     */
    @Test
    public void qrPaymentListOpensOnItsPage() {
        QrPaymentMethodListActivity activity = Robolectric.buildActivity(QrPaymentMethodListActivity.class,
                QrPaymentMethodListActivity.IntentFactory.createIntent(context, PaymentMethodUniqueKey.Cash.INSTANCE))
                .setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof QrPaymentMethodListFragment);
    }

    @Test
    public void qrCameraOpens() {
        // Both optional arguments are null; the test only checks that the activity gets through
        // setup.
        assertNotNull(Robolectric.buildActivity(QRCameraActivity.class,
                QRCameraActivity.IntentFactory.createIntent(context, null, null)).setup().get());
    }

    // Job 7: the cancel-fee payment-method list opens on the stored cards, a row for each, the one it was opened with
    // selected.
    @Test
    public void cancelFeeListShowsTheStoredCardSelected() throws Exception {
        PaymentMethod.Private.CABCard card = cabCard("C-1");
        // Bypasses the helper and reads the provider straight from the generated component.
        // getDeclaredField sees only fields declared on that exact class, and setAccessible allows
        // a private one to be read.
        Object singleton = ((ScreenApplication) context).generatedComponent();
        Field field = singleton.getClass().getDeclaredField("newPaymentRepositoryProvider");
        field.setAccessible(true);
        NewPaymentRepository payments = (NewPaymentRepository) ((Provider<?>) field.get(singleton)).get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> payments.updatePayment(card, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> payments.updatePayment(cabCard("C-2"), continuation));

        // The key built from card C-1 is the selection the list is opened with, so C-1's item must
        // come back selected.
        CancelFeePaymentMethodListActivity activity = Robolectric.buildActivity(CancelFeePaymentMethodListActivity.class,
                CancelFeePaymentMethodListActivity.Companion.createIntent(context,
                        PaymentMethodUniqueKey.PaymentMethodUniqueKeyFactory.createKey(card))).setup().get();
        CancelFeePaymentMethodListActivityViewModel viewModel =
                new ViewModelProvider(activity).get(CancelFeePaymentMethodListActivityViewModel.class);
        // Starts empty so the loop below runs at least once.
        List<PaymentMethodListItem> items = List.of();
        // Room delivers the stored methods on its own executor.
        for (int i = 0; i < 100 && items.isEmpty(); i++) {
            // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each pass so
            // posted results reach the view model. The loop ends early once items appear; if none
            // do, the size assertion fails reporting 0.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            items = viewModel.getUiState().getValue().getPaymentMethodListItems();
        }
        assertEquals(2, items.size());
        // Both stored methods are CAB cards, so the cast holds for each item; findFirst().get()
        // throws if C-1 is missing.
        PaymentMethodListItem.CabCard item = (PaymentMethodListItem.CabCard) items.stream().filter(i ->
                ((PaymentMethodListItem.CabCard) i).getData().getCabMemberId().toString().equals("C-1")).findFirst().get();
        assertTrue(item.isSelected());
        StandInSignUp.assertARowPerItem(((CancelFeePaymentMethodListActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).creditCardRecycler, 2);
    }

    /**
     * The masked number ends in the id's third character, so "C-1" gives "6800********0001"; ids
     * shorter than three characters would throw.
     */
    private static PaymentMethod.Private.CABCard cabCard(String memberId) {
        return new PaymentMethod.Private.CABCard(new CABMemberId(memberId), "6800********000" + memberId.charAt(2),
                "commute", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
    }

    @Test
    public void cancelFeeOpens() {
        // Only checks that the activity builds with these order and amount arguments.
        assertNotNull(Robolectric.buildActivity(PayCancellationFeeActivity.class,
                PayCancellationFeeActivity.Companion.createIntent(context, new OrderNo("R0001"), 500, 0)).setup().get());
    }

    @Test
    public void businessAccountRegistrationOpens() {
        // Only checks that the activity builds with the given token string.
        assertNotNull(Robolectric.buildActivity(RegisterBusinessAccountActivity.class,
                RegisterBusinessAccountActivity.Companion.createIntent(context, "token")).setup().get());
    }
}
