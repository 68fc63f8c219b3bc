/*
 * Runs the top screen under Robolectric against a BackEndStandIn that each test starts and stops,
 * and drives the reservation disclaimer through the time-select page's view model. Sign-in state
 * is set directly on the auth repository and in Firestore. Client info and then reserve launch
 * configs are fetched through the component's providers, all before any screen is built. The
 * destination repository's provider is swapped for a proxy that fixes the departure, so the page
 * needs no map lookup. After the dialog's checkbox and button are clicked, the test checks the
 * session step, the dialog's state and the stored never-ask flag, in that order.
 */
package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.booking.data.DeparturePoint;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import datasource.SrideAppStateDbRepository;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import javax.inject.Provider;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragment;
import kotlinx.coroutines.flow.StateFlowKt;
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
 * Job 6, the reservation disclaimer: a user who never ticked "never ask again" sees the disclaimer over the
 * time-select page once the stand-in holds the chosen time's slot; ticking the box and going on stores the flag that
 * the next slot check reads, and moves the reservation on to the confirm page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class ReserveDisclaimerScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void theDisclaimerOpensOverTheTimeSelectPageAndKeepsNeverAsk() throws Exception {
        // signed in at the stand-in, with the reserve launch config and the departure the map resolved (as in
        // ReserveScreensTest: the map's GetAreaInfo is not served)
        standIn.issuedTokens.add("auth-token");
        SoldarioAuthDataRepository auth = new SoldarioAuthDataRepository();
        auth.setRideProgramClientSecret("client-secret");
        auth.setRideProgramAuthToken("auth-token");
        auth.setRideProgramAuthSecret("auth-secret");
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
        // run finishes each suspend call before returning, so client info is stored before the
        // launch configs are fetched.
        run(StandInSignUp.<ConfigRepository>provided("configRepositoryProvider")::fetchAndSaveClientInfo);
        run(StandInSignUp.<ReserveOrderListRepository>provided("reserveOrderListRepositoryProvider")::fetchReserveLaunchConfigs);
        // Only the place, area section 3 and reserve type 1 are chosen here; the corrected-place
        // and service-area states are taken from a default DeparturePoint.
        DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit")), new AreaSectionId(3), new ReserveTypeId(1L),
                new DeparturePoint().getCorrectedPlaceState(), new DeparturePoint().getServiceAreaState());
        // The real repository is taken from its provider before that provider is replaced, so the
        // proxy below can still delegate to it.
        DestinationPlaceRepository places = provided("destinationPlaceRepositoryProvider");
        // The proxy answers destinationFlow with a new MutableStateFlow holding the departure on
        // each call, and passes every other call, with its arguments, to the real repository. It
        // is installed before the activity is built.
        replace("destinationPlaceRepositoryProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DestinationPlaceRepository.class}, (proxy, method, args) ->
                        method.getName().equals("destinationFlow") ? StateFlowKt.MutableStateFlow(departure)
                                : method.invoke(places, args)));

        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        ReserveBeforeOrderTimeSelectFragment page = find(top.getSupportFragmentManager(), ReserveBeforeOrderTimeSelectFragment.class);
        ReserveBeforeOrderTimeSelectFragmentViewModel timeSelect = page.getViewModel();
        // At least two slots are needed because the second one, index 1, is chosen below; with
        // only one slot, get(1) would throw.
        idleUntil(() -> timeSelect.getUiModel().getValue().getTimeSelectSlotItems().size() > 1);
        // the page lays out a row for each time slot it offers
        StandInSignUp.assertARowPerItem(find(page.requireView(), RecyclerView.class),
                timeSelect.getUiModel().getValue().getTimeSelectSlotItems().size());
        timeSelect.onClickTimeSelect(timeSelect.getUiModel().getValue().getTimeSelectSlotItems().get(1));
        idleUntil(() -> timeSelect.getUiModel().getValue().getSelectedSlotItem() != null);
        // Next is pressed only once a slot is selected; with no never-ask flag stored yet, the
        // disclaimer is expected in the page's child fragment manager.
        timeSelect.onClickNext();
        idleUntil(() -> find(page.getChildFragmentManager(), ReservationDisclaimerDialogFragment.class) != null);
        ReservationDisclaimerDialogFragment disclaimer =
                find(page.getChildFragmentManager(), ReservationDisclaimerDialogFragment.class);
        // The fragment can be found before its dialog exists or shows, and the clicks below need
        // the dialog's window.
        idleUntil(() -> disclaimer.getDialog() != null && disclaimer.getDialog().isShowing());
        SessionRepository session = provided("sessionRepositoryProvider");
        assertEquals(Choice.SecondChoice.INSTANCE, session.getAccountInfo()); // still on the time-select step

        // The dialog's views sit under its window's decor view, not under the page's view, so the
        // search starts there.
        View root = disclaimer.requireDialog().getWindow().getDecorView();
        // first returns the first match in a depth-first search; the box is ticked before the
        // button is clicked so that going on stores the never-ask choice.
        first(root, AppCompatCheckBox.class).performClick();
        first(root, MaterialButton.class).performClick();
        // Going on moves the session from SecondChoice to FirstChoice and closes the dialog; a
        // null dialog also counts as closed.
        idleUntil(() -> session.getAccountInfo() == Choice.FirstChoice.INSTANCE);
        idleUntil(() -> disclaimer.getDialog() == null || !disclaimer.getDialog().isShowing());
        SrideAppStateDbRepository flags = provided("srideAppStateDbRepositoryProvider");
        // run returns the suspend call's result as an Object, hence the Boolean cast.
        assertTrue((Boolean) run(flags::isReservationDisclaimerNeverAsk));
        // the time-select check reads it: the next check goes straight on
        assertTrue((Boolean) run(session::refreshSession));
    }

    /**
     * Overwrites the named provider field on the application's generated component with a provider
     * that always returns value. The name must match a declared field exactly, or getDeclaredField
     * throws NoSuchFieldException. Only lookups made through that field afterwards see the new
     * value.
     */
    private static void replace(String name, Object value) throws Exception {
        Object singleton = ((ScreenApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Field field = singleton.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(singleton, (Provider<Object>) () -> value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and never
        // reaches the ViewGroup cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
