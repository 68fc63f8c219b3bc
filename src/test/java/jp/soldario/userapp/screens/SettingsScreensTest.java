package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.booking.Company;
import app.booking.CompanyId;
import app.core.StringResources;
import app.datasource.CompanyConfigSource;
import app.datasource.LaunchSettingCompanyIdDbRepository;
import app.search.PlaceSelection;
import io.reactivex.rxjava3.subscribers.TestSubscriber;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;
import jp.soldario.userapp.view.premium.PremiumJoinSuccessfulActivity;
import jp.soldario.userapp.view.setting.CompanyListCurrentAreaFragment;
import jp.soldario.userapp.view.setting.CompanySettingActivity;
import jp.soldario.userapp.view.setting.CompanySettingFragment;
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    // Job 14: the company setting opens on its page with the departure area's list; with every company switched
    // off, saving alerts and saves nothing.
    @Test
    public void companySettingOpensAndRefusesToSaveWithNoCompanyOn() throws InterruptedException {
        CompanySettingActivity activity = Robolectric.buildActivity(CompanySettingActivity.class).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(page instanceof CompanySettingFragment);
        // The list is added once the departure prefecture is read on a computation thread.
        for (int i = 0; i < 250 && page.getChildFragmentManager().findFragmentById(R.id.company_list_container) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.company_list_container)
                instanceof CompanyListCurrentAreaFragment);
        CompanySettingViewModel viewModel = new ViewModelProvider(page).get(CompanySettingViewModel.class);
        TestSubscriber<CompanySettingViewModel.DialogAction> alerts = viewModel.getDialogActions().test();
        TestSubscriber<Unit> saved = viewModel.getSavedActions().test();

        viewModel.getCompanyListViewModel().selectAll(false);
        viewModel.save();

        saved.assertNoValues();
        assertEquals(R.string.select_company,
                ((CompanySettingViewModel.DialogAction.Alert) alerts.values().get(0)).getMessageResId());
    }

    // The page lists each stored company once; switching one off and saving stores it unselected and the other
    // selected, clears the launch link's company ids, and tells the screen it saved.
    @Test
    public void savingStoresTheSwitchedOffCompanyUnselected() {
        List<Company> stored = List.of(company("A", "東京都"), company("B", "大阪府"));
        List<List<String>> lists = new ArrayList<>();
        boolean[] idsCleared = {false};
        CompanyConfigSource source = new CompanyConfigSource() {
            @Override public Object clearConfig(Continuation<? super List<Company>> c) { return stored; }
            @Override public Object refreshConfig(Continuation<? super List<Company>> c) { return stored; }
            @Override public Object saveCompanyLists(List<String> on, List<String> off, Continuation<? super Unit> c) {
                lists.add(on);
                lists.add(off);
                return Unit.INSTANCE;
            }
            @Override public Object saveConfig(GetCompanyListResponse a, CompanyExtraInfoListResponse b,
                    PrefectureListResponse p, CompanySettingPreference s, Continuation<? super Unit> c) {
                return Unit.INSTANCE;
            }
            @Override public Flow<List<Company>> observeConfig() { return FlowKt.flowOf(stored); }
        };
        LaunchSettingCompanyIdDbRepository ids = new LaunchSettingCompanyIdDbRepository() {
            @Override public Object replaceCompanyIds(List<CompanyId> companyIds, Continuation<? super Unit> c) { return Unit.INSTANCE; }
            @Override public Object getAll(Continuation<? super List<CompanyId>> c) { return List.of(); }
            @Override public Object deleteAllCompanyIds(Continuation<? super Unit> c) {
                idsCleared[0] = true;
                return Unit.INSTANCE;
            }
        };
        CompanySettingViewModel viewModel = new CompanySettingViewModel(new StringResources(RuntimeEnvironment.getApplication()),
                data -> { }, source, ids, (word, c) -> List.of(), new PlaceSelection());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewModel.getCompanyListViewModel().getCompanies().size());
        TestSubscriber<Unit> saved = viewModel.getSavedActions().test();

        viewModel.getCompanyListViewModel().selectCompany(stored.get(1), false, "大阪府");
        viewModel.save();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(List.of("A"), List.of("B")), lists);
        assertTrue(idsCleared[0]);
        saved.assertValueCount(1);
    }

    private static Company company(String code, String prefecture) {
        return new Company(new CompanyCode(code), new CompanyId(code), new DisplayNames(code, code), "", List.of(), List.of(),
                new DisplayNames(prefecture, ""), true, List.of());
    }
}
