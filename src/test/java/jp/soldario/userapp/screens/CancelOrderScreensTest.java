package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.relaunchOnTheNewestOrder;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import app.databinding.CancelNormalOrderConfirmDialogBinding;
import app.databinding.MessageActivityBinding;
import app.di2.ResourceIds;
import app.hilt.history.RideHistoryAdapter;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.LaunchTaskRepositoryImpl;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection;
import jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel;
import jp.soldario.userapp.view.history.RideHistoriesFragment;
import jp.soldario.userapp.view.history.UsageHistoriesActivity;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragment;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity;
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * Job 7 from its screens against the stand-in back end: the user's car is on its way, past the time after which the
 * back end charges a cancel. The cancel button of the message screen, which the on-order page's message button opens,
 * asks with the fee, and cancels the order at the back end, which then holds the fee to collect; the cancelled
 * ride's receipt opens the fee screen, which pays it with the user's CAB card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class CancelOrderScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
    private BackEndStandIn standIn;
    private String appKey;
    private String userToken;

    @Before
    public void signInWithACarOnItsWay() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn);
        appKey = signUp.appKey;
        userToken = signUp.userToken;
        signUp.signedIn(context, standIn);

        StandInSignUp.putACarOnItsWay(standIn, moshi, signUp.userId);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 7: from the on-order page's message screen, the cancel asks with the back end's fee and cancels the order at the
    // back end, whose car then has the fee to collect.
    @Test
    public void cancelFromTheOnOrderPageCancelsAtTheBackEnd() throws Exception {
        // The relaunched order's car is on its way (WAITING): the top screen's normal-order pager shows the on-order
        // page, which opens the message screen from its button.
        FragmentActivity top = relaunchOnTheNewestOrder(context, moshi, userToken, appKey);
        new ViewModelProvider(find(top.getSupportFragmentManager(), NormalOnOrderFragment.class))
                .get(NormalOnOrderFragmentViewModel.class).onClickMessage();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        Intent opened = shadowOf(top).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity activity = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        MessageActivityBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idleUntil(() -> binding.button.isEnabled());
        binding.button.performClick();
        idleUntil(() -> dialog(activity) != null && dialog(activity).getDialog() != null);
        CancelNormalOrderConfirmDialogFragmentUiModel asked = dialog(activity).requireArguments().getParcelable("BUNDLE_UI_MODEL");
        assertEquals(context.getString(ResourceIds.cancelFeeTitle), asked.getTitle());
        assertTrue(asked.getMessage().contains("500"));

        CancelNormalOrderConfirmDialogBinding confirm = DataBindingUtil.findBinding(
                find(dialog(activity).getDialog().getWindow().getDecorView(), MaterialButton.class));
        confirm.positiveButton.performClick();
        idleUntil(() -> ((Number) standIn.order("N0001").get("orderStatus")).intValue() == 3);
        assertEquals(0, ((Number) car().get("collectedCancelFee")).intValue());
        idleUntil(activity::isFinishing); // the cancel done, the screen closes
    }

    // Job 7: a car of the company whose cancels go through its call center (300004): the message screen's cancel asks
    // the user to call it, whatever the order's number.
    @Test
    public void cancelOfTheCallCenterCompanysCarAsksToCallIt() throws Exception {
        car().put("companyCode", "300004");
        relaunchOnTheNewestOrder(context, moshi, userToken, appKey);
        FragmentActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageActivityBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idleUntil(() -> binding.button.isEnabled());
        binding.button.performClick();
        idleUntil(() -> dialog(activity) != null || activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER_CALL_CENTER") != null);
        assertNull(dialog(activity));
    }

    // Job 7: the cancelled ride's receipt in the usage history opens the fee screen for the order's car, which pays the
    // fee with the user's CAB card; the back end then collects it from that card.
    @Test
    public void feeScreenFromTheReceiptPaysTheFeeAtTheBackEnd() throws Exception {
        standIn.order("N0001").put("orderStatus", 3);
        standIn.setCarStatus("N0001", 11); // cancelled by the user
        car().put("collectedCancelFee", 0);
        String cabCard = addCabCard();

        FragmentActivity history = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        idleUntil(() -> find(history.getSupportFragmentManager(), RideHistoriesFragment.class) != null
                && find(history.getSupportFragmentManager(), RideHistoriesFragment.class).getView() != null
                && find(find(history.getSupportFragmentManager(), RideHistoriesFragment.class).getView(), RecyclerView.class) != null);
        RideHistoryAdapter rows = (RideHistoryAdapter) ((ConcatAdapter) find(find(history.getSupportFragmentManager(),
                RideHistoriesFragment.class).getView(), RecyclerView.class).getAdapter()).getAdapters().get(0);
        idleUntil(() -> rows.getItemCount() == 1);
        rows.onClickItem.invoke(rows.getCurrentList().get(0).getHistoryOrderData());
        ShadowLooper.idleMainLooper();
        Fragment receipt = history.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        new ViewModelProvider(receipt).get(RideHistoryReceiptViewModel.class).onClickPayCancellationFee();
        idleUntil(() -> shadowOf(history).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(PayCancellationFeeActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity activity = Robolectric.buildActivity(PayCancellationFeeActivity.class, opened).setup().get();
        MaterialButton pay = find(activity.findViewById(android.R.id.content), MaterialButton.class);
        idleUntil(pay::isEnabled);
        pay.performClick();
        idleUntil(() -> ((Number) car().get("collectedCancelFee")).intValue() == 1);
        assertEquals(cabCard, car().get("cancelFeeCabKaiinId"));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG_SUCCESS") != null);
    }

    // Job 7's error path: a fee the back end is already collecting is not charged again; the screen says so.
    @Test
    public void feeBeingCollectedIsNotChargedAgain() throws Exception {
        standIn.order("N0001").put("orderStatus", 3);
        car().put("collectedCancelFee", 1);
        addCabCard();

        FragmentActivity activity = Robolectric.buildActivity(PayCancellationFeeActivity.class,
                PayCancellationFeeActivity.Companion.createIntent(context, new OrderNo("N0001"), 500, 1)).setup().get();
        MaterialButton pay = find(activity.findViewById(android.R.id.content), MaterialButton.class);
        idleUntil(pay::isEnabled);
        pay.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG_AUTH_FAILURE") != null);
        assertEquals(context.getString(ResourceIds.processingAlreadyTitle), activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_FRAGMENT_TAG_AUTH_FAILURE").requireArguments().getString("ARGS_TITLE"));
        assertEquals(1, ((Number) car().get("collectedCancelFee")).intValue());
        assertNull(car().get("cancelFeeCabKaiinId"));
    }

    // Job 7: the fee screen names the CAB card that it pays the fee with.
    @Test
    public void feeScreenNamesTheCardItPaysWith() throws Exception {
        standIn.order("N0001").put("orderStatus", 3);
        addCabCard();

        FragmentActivity activity = Robolectric.buildActivity(PayCancellationFeeActivity.class,
                PayCancellationFeeActivity.Companion.createIntent(context, new OrderNo("N0001"), 500, 0)).setup().get();
        idleUntil(find(activity.findViewById(android.R.id.content), MaterialButton.class)::isEnabled);
        TextView label = activity.findViewById(R.id.paymentMethodLabel);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(label.length() > 0);
    }

    // The user's CAB card, registered at the back end and fetched into the app by the launch's steps.
    private String addCabCard() throws Exception {
        String cabCard = (String) post("api/v1/AddCabCard", userToken, json("{\"AddCabCard\":{\"appKey\":\"" + appKey
                + "\",\"cabCardNo\":\"6800000000000001\",\"cardPass\":\"1234\",\"cardExp\":\"2703\",\"description\":\"\"}}"))
                .get("cabKaiinId");
        LaunchTaskRepositoryImpl launch = provided("tokenRepositoryProvider");
        run(launch::executeBusinessPaymentTask);
        run(launch::executePaymentTask);
        return cabCard;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> car() {
        return (Map<String, Object>) ((List<Object>) standIn.order("N0001").get("cars")).get(0);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER");
    }
}
