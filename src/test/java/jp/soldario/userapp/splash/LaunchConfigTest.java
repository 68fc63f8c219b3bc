/*
 * Checks the config call that launch makes by building the config repository the way
 * LocationModule provides its service, with a BackEndStandIn server started on the configBaseUrl
 * resource. Each test gets a fresh server from setUp, which tearDown stops. The tests change the
 * server's public fields between calls to fetch to set what the next response holds.
 */
package jp.soldario.userapp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.core.StringResources;
import app.di.LocationModule;
import app.di2.ResourceIds;
import jp.soldario.userapp.data.api.soldario_config.repository.AppConfigApiRepositoryImpl;
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import standin.BackEndStandIn;

/**
 * Job 1, launch: the app config that launch loads, fetched through the program's config service on its
 * configBaseUrl from the stand-in server; the forced-update version it carries, and the failure launch turns
 * into its error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {
    private BackEndStandIn standIn;
    private AppConfigApiRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StringResources resources = new StringResources(context);
        // The server listens on the configBaseUrl resource, and the same StringResources object is
        // handed to the service factory below, so the fetch reaches this server.
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        LocationModule module = new LocationModule();
        repository = new AppConfigApiRepositoryImpl(
                module.provideSoldarioConfigApiService(resources, module.provideClient(), module.provideMoshi()));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private AppConfigResponse fetch() throws InterruptedException {
        // repository.get is a Kotlin suspend function, so it is called with the continuation that
        // runBlocking supplies. runBlocking holds the test thread until get returns a value or
        // throws, which is how an HttpException reaches the catch in unavailableConfigFails.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.get(continuation));
    }

    @Test
    public void loadsConfigWithForcedUpdateVersion() throws Exception {
        // With no field changed the server reports version 0. Setting forceUpdateVersion to 999
        // must show in the very next fetch, which shows the repository reads the value from each
        // response and keeps no copy between calls.
        assertEquals(0, fetch().getForceUpdate().getAndroid().getVersion());
        standIn.forceUpdateVersion = 999;
        assertEquals(999, fetch().getForceUpdate().getAndroid().getVersion());
    }

    @Test
    public void unavailableConfigFails() throws Exception {
        // With configAvailable off, the test accepts any status of 500 or above rather than one
        // exact code, and a fetch that returns normally fails it.
        standIn.configAvailable = false;
        try {
            fetch();
            fail("config loaded while the server refused it");
        } catch (HttpException e) {
            assertTrue(e.code() >= 500);
        }
    }
}
