package jp.soldario.userapp;

import static org.junit.Assert.assertTrue;

import jp.soldario.userapp.domain.service.impl.KarteDomainServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program's start: Robolectric creates the application and runs TaxiApplication.onCreate, which injects its
 * fields through the component (the screen tracker as its view-event recorder) and launches KarteDomainServiceImpl
 * over the stores and back-end repositories it is built from. Nothing here reaches a back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestTaxiApplication.class)
public class TaxiApplicationStartTest {
    @Test
    public void onCreateInjectsTheScreenTrackerAndLaunchesTheKarteDomainService() {
        TaxiApplication application = (TaxiApplication) RuntimeEnvironment.getApplication();
        assertTrue(application.getKarteViewEventRecorder() instanceof app.event.ScreenTracker);
        assertTrue(application.karteDomainService instanceof KarteDomainServiceImpl);
    }
}
