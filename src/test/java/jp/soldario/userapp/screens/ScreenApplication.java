package jp.soldario.userapp.screens;

import android.app.Application;

import java.lang.reflect.Field;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.TestAndroidKeyStore;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The test application of the screens that open: as TaxiApplication's Hilt base, it holds the singleton component
 * the activities' component managers reach through it, and it is the application context AnalyticsTracker2 reads.
 */
public class ScreenApplication extends Application implements GeneratedComponentManager<Object> {
    private Object singleton;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each test is a process start, so its in-memory database is new too: a Room transaction that an earlier
        // test's coroutine left waiting on the main looper (which Robolectric empties between tests) holds the old
        // database's transaction thread for good, and every later write to it would wait behind it.
        newInMemoryDatabase();
        TestAndroidKeyStore.install();
        app.core.RsaKeyStoreManager.INSTANCE.ensureKeyPair(this);
        singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build();
        TaxiApplication.Companion.setApplicationContext(this);
    }

    /** The test's end, as the process's: the application's main scope stops, and its coroutines with it. */
    @Override
    public void onTerminate() {
        CoroutineScopeKt.cancel((CoroutineScope) StandInSignUp.provided(singleton, "applicationScopeProvider"), null);
        super.onTerminate();
    }

    private static void newInMemoryDatabase() {
        try {
            Field instance = InMemoryAppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object generatedComponent() {
        return singleton;
    }
}
