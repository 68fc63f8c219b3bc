/*
 * Checks the company setting screen and the premium join-success screen under Robolectric. The
 * back-end test signs a user in against BackEndStandIn and stores three companies across two
 * prefectures. It runs the launch's company step so they reach the app's store and sets a Tokyo
 * departure. It then opens CompanySettingActivity, reads the rows it draws, saves with one row
 * off, and finally saves with every row off. The last test builds CompanySettingViewModel by hand
 * over anonymous implementations of its sources, so each save call's arguments are recorded rather
 * than stored.
 */
package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.booking.Company;
import app.booking.CompanyId;
import app.core.StringResources;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SwitchItemBinding3;
import app.datasource.CompanyConfigSource;
import app.datasource.LaunchSettingCompanyIdDbRepository;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import io.reactivex.rxjava3.subscribers.TestSubscriber;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse;
import jp.soldario.userapp.data.repository.LaunchTaskRepositoryImpl;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;
import jp.soldario.userapp.state.OrderType;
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
import standin.BackEndStandIn;

/**
 * Jobs 14 and 15: the company setting, against the stand-in back end, and the premium join-success screen, their view
 * models built by the component.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class SettingsScreensTest {

    // Job 15: the join-success screen opens over its layout, and its button closes it.
    @Test
    public void premiumJoinSuccessOpensAndItsButtonClosesIt() {
        PremiumJoinSuccessfulActivity activity = Robolectric.buildActivity(PremiumJoinSuccessfulActivity.class).setup().get();
        // No looper idle follows the click, so the assertion holds only if the click's handling
        // marks the activity finishing at once.
        activity.findViewById(R.id.menuButton).performClick();
        assertTrue(activity.isFinishing());
    }

    // Job 14: the company setting opens on its page with the companies of the departure's prefecture, as the launch
    // stored them from the back end; one switched off there is saved unselected, and with every company switched off,
    // saving alerts and saves nothing.
    @Test
    public void companySettingListsTheDeparturesCompaniesAndSavesTheOneSwitchedOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // There is no @After here, so the try/finally is what stops the back end even when an
        // assertion fails.
        BackEndStandIn standIn = StandInSignUp.startWithClientInfo(context);
        try {
            StandInSignUp signUp = new StandInSignUp(standIn);
            signUp.signedIn(context, standIn);
            signUp.registerUser();
            // A and B share Tokyo and C is in Osaka; only the departure's prefecture is listed, so
            // the page should show two rows, not three.
            standIn.putCompany("A", "Asahi Kotsu", "東京都");
            standIn.putCompanyExtraInfo("A", "1", "特別区", "千代田区", "Chiyoda");
            standIn.putCompany("B", "Bunkyo Taxi", "東京都");
            standIn.putCompanyExtraInfo("B", "2", "特別区", "文京区", "Bunkyo");
            standIn.putCompany("C", "Chuo Cab", "大阪府");
            standIn.putCompanyExtraInfo("C", "3", "大阪市域", "北区", "Kita");
            // The launch's company step, and the departure as the map sets it once the pin stops.
            run(StandInSignUp.<LaunchTaskRepositoryImpl>provided("tokenRepositoryProvider")::executeCompanyTask);
            // The departure's prefecture, 東京都, is the one A and B were stored under, which is what
            // puts them on the page.
            StandInSignUp.<PlaceSelection>provided("placeSelectionProvider").setDeparturePlace(OrderType.NORMAL,
                    new AnyDeparturePlace(new LatLng(35.681, 139.767), new DisplayNames("東京都千代田区丸の内1丁目",
                            "1 Marunouchi, Chiyoda, Tokyo"), "東京都", new DisplayNames("北口", "North exit")), false);

            // setup drives the activity through onCreate, onStart and onResume, so its page
            // fragment can be looked up right away.
            CompanySettingActivity activity = Robolectric.buildActivity(CompanySettingActivity.class).setup().get();
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertTrue(page instanceof CompanySettingFragment);
            // The list is added once the departure prefecture is read on a computation thread.
            idleUntil(() -> page.getChildFragmentManager().findFragmentById(R.id.company_list_container) != null);
            Fragment list = page.getChildFragmentManager().findFragmentById(R.id.company_list_container);
            assertTrue(list instanceof CompanyListCurrentAreaFragment);
            // The list fragment's root carries a data binding, and the rows are read from its
            // topContainer.
            SettingsSwitchBinding rows = DataBindingUtil.getBinding(list.requireView());
            // The Tokyo companies, by their areas' names (Bunkyo, Chiyoda).
            idleUntil(() -> companyRows(rows).size() == 2);
            // B comes ahead of A even though A was stored first, because the rows follow the area
            // names, Bunkyo before Chiyoda.
            assertEquals("B", companyRows(rows).get(0).getItem().getCompanyCode().toString());
            assertEquals("A", companyRows(rows).get(1).getItem().getCompanyCode().toString());
            // Each row is shown, the second below the first.
            idleUntil(() -> !rows.getRoot().isLayoutRequested());
            View first = companyRows(rows).get(0).getRoot();
            View second = companyRows(rows).get(1).getRoot();
            // getTop and getBottom are relative to the shared topContainer, so this checks that
            // the two rows do not overlap vertically.
            assertTrue(first.getHeight() > 0 && second.getHeight() > 0 && second.getTop() >= first.getBottom());
            CompanySettingViewModel viewModel = new ViewModelProvider(page).get(CompanySettingViewModel.class);
            // Subscribing before any action records every alert and save the later steps emit;
            // subscribing afterwards could miss them if the streams do not replay.
            TestSubscriber<CompanySettingViewModel.DialogAction> alerts = viewModel.getDialogActions().test();
            TestSubscriber<Unit> saved = viewModel.getSavedActions().test();

            // Row 0 is B, so after saving, A stays selected, and so does C, which was never shown
            // but keeps its stored selection.
            companyRows(rows).get(0).switchControl.setChecked(false);
            viewModel.save();
            // The save does not finish synchronously, so the test waits for its single saved event
            // before reading the store.
            idleUntil(() -> saved.values().size() == 1);
            CompanyConfigSource companies = StandInSignUp.provided("companyConfigSourceProvider");
            List<String> selected = new ArrayList<>();
            // refreshConfig is a suspend call run through StandInSignUp.run; the cast relies on it
            // yielding a list of Company.
            for (Company company : (List<Company>) run(companies::refreshConfig)) {
                if (company.isSelected()) {
                    selected.add(company.getCode().toString());
                }
            }
            // A null comparator sorts the codes in natural String order, so the check does not
            // depend on the store's order.
            selected.sort(null);
            assertEquals(List.of("A", "C"), selected);

            // With every company off, the second save emits no saved event (the count stays 1),
            // and the first alert carries R.string.select_company.
            viewModel.getCompanyListViewModel().selectAll(false);
            viewModel.save();
            saved.assertValueCount(1);
            assertEquals(R.string.select_company,
                    ((CompanySettingViewModel.DialogAction.Alert) alerts.values().get(0)).getMessageResId());
        } finally {
            standIn.stop();
        }
    }

    /** The list's company rows, in the order shown. */
    private static List<SwitchItemBinding3> companyRows(SettingsSwitchBinding list) {
        List<SwitchItemBinding3> rows = new ArrayList<>();
        for (int i = 0; i < list.topContainer.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.topContainer.getChildAt(i)) instanceof SwitchItemBinding3) {
                rows.add(DataBindingUtil.getBinding(list.topContainer.getChildAt(i)));
            }
        }
        return rows;
    }

    // The page lists each stored company once; switching one off and saving stores it unselected and the other
    // selected, clears the launch link's company ids, and tells the screen it saved.
    @Test
    public void savingStoresTheSwitchedOffCompanyUnselected() {
        // Two companies in different prefectures; every read of the anonymous source returns this
        // same list.
        List<Company> stored = List.of(company("A", "東京都"), company("B", "大阪府"));
        // Each saveCompanyLists call appends its on list and then its off list, so one save adds
        // two entries.
        List<List<String>> lists = new ArrayList<>();
        boolean[] idsCleared = {false};
        CompanyConfigSource source = new CompanyConfigSource() {
            // Seen from Java, a suspend function takes a Continuation and may return its result
            // directly; returning a value rather than the suspension marker makes each call finish
            // without suspending.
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
        // Only deleteAllCompanyIds is observed here; it flips idsCleared so the test can see that
        // the launch link's ids were cleared.
        LaunchSettingCompanyIdDbRepository ids = new LaunchSettingCompanyIdDbRepository() {
            @Override public Object replaceCompanyIds(List<CompanyId> companyIds, Continuation<? super Unit> c) { return Unit.INSTANCE; }
            @Override public Object getAll(Continuation<? super List<CompanyId>> c) { return List.of(); }
            @Override public Object deleteAllCompanyIds(Continuation<? super Unit> c) {
                idsCleared[0] = true;
                return Unit.INSTANCE;
            }
        };
        // The two lambdas fill the remaining constructor arguments: one ignores its data, and the
        // other returns an empty list for any word.
        CompanySettingViewModel viewModel = new CompanySettingViewModel(new StringResources(RuntimeEnvironment.getApplication()),
                data -> { }, source, ids, (word, c) -> List.of(), new PlaceSelection());
        // Idling runs the view model's start-up work queued on the main looper, after which both
        // companies are listed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewModel.getCompanyListViewModel().getCompanies().size());
        TestSubscriber<Unit> saved = viewModel.getSavedActions().test();

        // Switching B off under 大阪府 leaves A on, so the save should pass ["A"] as on and ["B"] as
        // off.
        viewModel.getCompanyListViewModel().selectCompany(stored.get(1), false, "大阪府");
        viewModel.save();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly [[A], [B]] also shows that saveCompanyLists was called once, since each call
        // adds two entries.
        assertEquals(List.of(List.of("A"), List.of("B")), lists);
        assertTrue(idsCleared[0]);
        saved.assertValueCount(1);
    }

    /**
     * The code doubles as the company id and as both display names; the prefecture fills only the
     * first of its two names.
     */
    private static Company company(String code, String prefecture) {
        return new Company(new CompanyCode(code), new CompanyId(code), new DisplayNames(code, code), "", List.of(), List.of(),
                new DisplayNames(prefecture, ""), true, List.of());
    }
}
