package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subscribers.TestSubscriber;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.premium.PremiumJoinSuccessfulActivity;
import jp.soldario.userapp.view.setting.CompanySettingActivity;
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 14 and 15: the company setting and the premium join-success screen, their view models built by the component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class SettingsScreensTest {

    // Job 15: the join-success screen opens over its layout, and its button closes it.
    @Test
    public void premiumJoinSuccessOpensAndItsButtonClosesIt() {
        PremiumJoinSuccessfulActivity activity = Robolectric.buildActivity(PremiumJoinSuccessfulActivity.class).setup().get();
        activity.findViewById(R.id.menuButton).performClick();
        assertTrue(activity.isFinishing());
    }

    // Job 14: the company setting screen is created, and saving with no company chosen alerts and saves nothing.
    @Test
    public void companySettingRefusesToSaveWithoutACompany() {
        CompanySettingActivity activity = Robolectric.buildActivity(CompanySettingActivity.class).create().get();
        assertTrue(activity.getSupportActionBar() != null);
        CompanySettingViewModel viewModel = new ViewModelProvider(activity).get(CompanySettingViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();
        TestSubscriber<CompanySettingViewModel.DialogAction> alerts = viewModel.getDialogActions().test();
        TestSubscriber<Unit> saved = viewModel.getSavedActions().test();

        viewModel.save();

        saved.assertNoValues();
        assertEquals(R.string.select_company,
                ((CompanySettingViewModel.DialogAction.Alert) alerts.values().get(0)).getMessageResId());
    }
}
