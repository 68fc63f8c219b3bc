package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddCreditCardBinding2;
import app.databinding.CreditCardListBinding;
import app.databinding.NormalPaymentMethodListBinding;
import app.map.state.PaymentCard;
import app.payment.ui.ItemAdapter;
import app.payment.ui.PaymentCardItem;
import app.datasource.DispatchSettingsRepository;
import app.dispatch2.NormalDispatchSettings;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ui.ComeFromPageType;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.payment.AddCABCardFragment;
import jp.soldario.userapp.view.payment.AddCreditCardFragment;
import jp.soldario.userapp.view.payment.CABCardDetailFragment;
import jp.soldario.userapp.view.payment.CreditCardAdapter;
import jp.soldario.userapp.view.payment.MenuCreditCardListFragment;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;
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

    // (c) From the drawer menu's payment settings, a credit card filled in on its form goes through the card gateway's
    // steps and AddCreditCardBy3DSecure (the stand-in's) to the 3-D Secure dialog.
    @Test
    public void aCreditCardFilledInFromTheMenuReachesItsThreeDSecureDialog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        DataBindingUtil.<CreditCardListBinding>getBinding(page(activity).requireView()).mEmptyState.firstText.performClick();
        idleUntil(() -> page(activity) instanceof AddCreditCardFragment && page(activity).getView() != null);
        Fragment form = page(activity);
        AddCreditCardBinding2 fields = DataBindingUtil.getBinding(form.requireView());
        fields.cardNumberInput2.setText("4111111111111111");
        fields.cardNameInput.setText("123"); // the security code (the binding's names are crossed)
        fields.securityCodeInput.setText("travel");
        fields.cardNumberInput.setText("TARO SOLDARIO");
        fields.helpLayout.performClick();
        idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("date_picker_dialog") != null);
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("date_picker_dialog");
        NumberPicker year = picker.requireDialog().findViewById(R.id.yearPicker);
        year.setValue(year.getMaxValue()); // the last year offered
        picker.requireDialog().findViewById(R.id.ok).performClick();
        idleUntil(fields.registerButton::isEnabled);
        fields.registerButton.performClick();

        idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_3D_SECURE") != null);
    }

    // (b) On the normal order's payment list, opened for a taxi as the before-order page opens it, the stored CAB card
    // tapped and the page left becomes the taxi order's payment method, stored in its dispatch settings.
    @Test
    public void theCardChosenOnTheNormalListBecomesTheOrdersPaymentMethod() throws Exception {
        PaymentMethod.Private.CABCard card = new PaymentMethod.Private.CABCard(new CABMemberId("C-1"),
                "6800********0001", "commute", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
        NewPaymentRepository payments = provided("newPaymentRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> payments.updatePayment(card, c));
        // The drawer menu's card list opens on the stored card (its first state).
        FragmentActivity menu = Robolectric.buildActivity(PaymentSettingActivity.class,
                PaymentSettingActivity.Companion.createIntent(context, ComeFromPageType.MENU_PAYMENT)).setup().get();
        idleUntil(() -> row(menu, "C-1") != null);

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
        cards.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(activity::isFinishing);

        DispatchSettingsRepository settings = provided("dispatchSettingsRepositoryProvider");
        NormalDispatchSettings stored = (NormalDispatchSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> settings.refreshUserPlaces(c));
        assertEquals(card.getMemberId(), ((PaymentMethod.Private.CABCard) stored.getDispatchSettingsTaxi()
                .getPaymentMethod()).getMemberId());
    }

    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The menu list's row of the CAB card of that member id, or null. */
    private static View row(FragmentActivity activity, String memberId) {
        RecyclerView rows = DataBindingUtil.<CreditCardListBinding>getBinding(page(activity).requireView()).mCardList;
        List<PaymentCardItem> items = ((ItemAdapter) rows.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PaymentCardItem.CabCardItem
                    && ((PaymentCardItem.CabCardItem) items.get(i)).getCabMemberId().toString().equals(memberId)) {
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }
}
