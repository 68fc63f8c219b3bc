/*
 * Drives the points programme's web-view page under Robolectric. The first test launches
 * BraneMexActivity from a plain activity, asks the top page's view model to dismiss, waits for the
 * nav host's current page to become BraneMexWebViewFragment, and checks the URL its web view
 * loads. The second test builds the web-view use case directly for an after-exchange page and
 * checks that reloadPage asks for a store review once per installed version name.
 */
package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.branemex.BraneMexWebViewProvider;
import app.branemex.BraneMexWebViewUseCase;
import app.device.PackageInfoProvider;
import java.util.Map;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.branemex.BraneMexActivity;
import jp.soldario.userapp.view.branemex.BraneMexWebViewFragment;
import jp.soldario.userapp.viewmodel.branemex.BraneMexTopViewModel;
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 20, the points programme's web-view page: BraneMexActivity, started as the drawer starts it, follows its top
 * page's "how to earn" request (the header card's tap, onDismiss) to the web-view page, whose view model comes from
 * the component and whose web view loads the page its use case gives the HowToEarn type (a string resource's URL).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class PointWebViewScreensTest {
    @Test
    public void howToEarnOpensTheWebViewPageOnItsUrl() throws Exception {
        // The application resolves the string resource that the loaded URL is compared against.
        Application app = RuntimeEnvironment.getApplication();
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        // Launcher.launch only records the intent on the drawer's shadow, so the next line takes
        // it from there to build the real activity.
        BraneMexActivity.Launcher.launch(drawer, R.anim.open_enter, R.anim.stay, R.anim.stay, R.anim.close_exit);
        BraneMexActivity activity = Robolectric.buildActivity(BraneMexActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        // The pages are children of the nav host, so the current page is the primary navigation
        // fragment of this child manager, not of the activity's manager.
        FragmentManager pages = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();

        // The view model is scoped to the current top page, so it is the same instance the page
        // observes; onDismiss is what triggers the navigation.
        new ViewModelProvider(pages.getPrimaryNavigationFragment()).get(BraneMexTopViewModel.class).onDismiss();
        // Navigation and view creation run on the main looper, so the test polls until the
        // web-view page is current and has its view.
        idleUntil(() -> pages.getPrimaryNavigationFragment() instanceof BraneMexWebViewFragment
                && pages.getPrimaryNavigationFragment().getView() != null);

        WebView webView = pages.getPrimaryNavigationFragment().requireView().findViewById(R.id.webView);
        // The page loads its URL after its view is set up, so the test waits for a load before
        // comparing.
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(app.getString(R.string.cancelledExchange), shadowOf(webView).getLastLoadedUrl());
    }

    /** After an exchange the page asks for a store review once per app version (the installed one's name). */
    @Test
    public void afterAnExchangeTheReviewIsAskedOncePerAppVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The version name is set on Robolectric's package info, which PackageInfoProvider reads
        // on each reloadPage.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.1.0";
        // The saved-state key "webViewType" carries the page type the use case reads; the other
        // dependencies come from StandInSignUp.provided by provider name.
        BraneMexWebViewUseCase useCase = BraneMexWebViewProvider.provide(new SavedStateHandle(Map.of("webViewType",
                        new BraneMexWebViewType.AfterExchange("https://example.com/prize"))),
                provided("pointPrizeRepositoryProvider"), provided("analyticsTracker2Provider"),
                provided("storeReviewConfigRepositoryProvider"), new PackageInfoProvider(app), provided("crashReporterProvider"));

        // runBlocking calls the suspend function with its continuation c; the result is whether a
        // review is asked.
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.reloadPage(c)));
        // The same version "5.1.0" asks no second time.
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.reloadPage(c)));
        // A new version name, "5.2.0", makes the next reload ask again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.2.0";
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.reloadPage(c)));
    }
}
