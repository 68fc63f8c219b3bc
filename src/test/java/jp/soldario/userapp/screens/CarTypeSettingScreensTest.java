package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.repository.cartype.CarTypePreferenceRepository;

import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.persist.CarType;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.setting.CarTypeSettingActivity;
import jp.soldario.userapp.view.setting.CarTypeSettingFragment;
import jp.soldario.userapp.viewmodel.setting.CarTypeSettingViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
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
 * Job 14, the car type setting screen, opened as Android starts it from its intent, against the stand-in back end:
 * the car type chosen there is stored in the user's car type preference, at the back end and in the local store the
 * screen reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class CarTypeSettingScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        StandInSignUp signUp = new StandInSignUp(standIn);
        userId = signUp.userId;
        signUp.store(SharedPrefKt.shared(context));
    }

    @After
    public void stop() {
        standIn.stop();
    }

    // The JPN taxi row tapped on the screen is stored as the tall type, and the screen marks it.
    @Test
    public void carTypeChosenOnTheScreenIsStored() throws Exception {
        CarTypeSettingActivity activity = Robolectric.buildActivity(CarTypeSettingActivity.class,
                CarTypeSettingActivity.Companion.createIntent(context)).setup().get();
        CarTypeSettingFragment fragment = find(activity.getSupportFragmentManager(), CarTypeSettingFragment.class);
        CarTypeSettingViewModel viewModel = new ViewModelProvider(fragment).get(CarTypeSettingViewModel.class);
        RecyclerView list = find(fragment.requireView(), RecyclerView.class);
        idleUntil(() -> list.getChildCount() == 3);
        CarType before = viewModel.getCarTypeFlow().getValue();
        try {
            list.getChildAt(1).performClick();
            idleUntil(() -> viewModel.getCarTypeFlow().getValue() == CarType.TALL_TYPE && list.getChildAt(1).isActivated());
            assertTrue(String.valueOf(((Map<?, ?>) standIn.user(userId).get("preferences")).get("carTypePreference"))
                    .contains("\"TALL_TYPE\""));
        } finally {
            // The shared in-memory database keeps the car type it held before.
            viewModel.selectCarType(before);
            idleUntil(() -> viewModel.getCarTypeFlow().getValue() == before);
        }
    }

    // The stored car type can be there before the view model's collector first waits for it (Room's query thread
    // answered first): the screen's state holds it then too.
    @Test
    public void aCarTypeStoredAtOnceReachesTheScreensState() {
        CarTypeSettingViewModel viewModel = new CarTypeSettingViewModel(new CarTypePreferenceRepository() {
            @Override public Flow<CarType> getCarTypePreferences() { return FlowKt.flowOf(CarType.TALL_TYPE); }
            @Override public Object saveCarType(CarType carType, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(CarType.TALL_TYPE, viewModel.getCarTypeFlow().getValue());
    }
}
