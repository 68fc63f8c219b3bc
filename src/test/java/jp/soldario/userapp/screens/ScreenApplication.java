package jp.soldario.userapp.screens;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.TestAndroidKeyStore;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;
import jp.soldario.userapp.service.DriveService;
import jp.soldario.userapp.service.LocalBinder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The test application of the screens that open: as TaxiApplication's Hilt base, it holds the singleton component
 * the activities' component managers reach through it, and it is the application context AnalyticsTracker2 reads.
 */
public class ScreenApplication extends Application implements GeneratedComponentManager<Object> {
    private Object singleton;
    private final List<ComponentActivity> open = new ArrayList<>();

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
        // The manifest's PicassoProvider hands Picasso its context on a device (the credit-card form's icons load
        // through it); Robolectric starts no provider.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof ComponentActivity) open.add((ComponentActivity) activity);
            }
            @Override public void onActivityDestroyed(Activity activity) { open.remove(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    /**
     * Robolectric ends each test's application here but leaves its activities and bound services alive: the process
     * ends, so their view models' coroutines and the services' polling stop, and don't reach into the next test. The
     * drive service's polling runs on its own threads, which outlive the service: they are cancelled as the sync
     * cancels them, and the unbound service's onUnbind (the push mediator's dispose) and onDestroy, which Robolectric
     * posts, run before the next test. The application's main scope stops, and its coroutines with it.
     */
    @Override
    public void onTerminate() {
        for (ComponentActivity activity : open) {
            activity.getViewModelStore().clear();
        }
        CoroutineScopeKt.cancel((CoroutineScope) StandInSignUp.provided(singleton, "applicationScopeProvider"), null);
        List<ServiceConnection> bound = new ArrayList<>(Shadows.shadowOf(this).getBoundServiceConnections());
        if (!bound.isEmpty()) {
            ServiceConnection polling = new ServiceConnection() {
                @Override public void onServiceConnected(ComponentName name, IBinder binder) {
                    DriveService service = ((LocalBinder) binder).getDriveService();
                    service.cancelEmptyCarsUpdate();
                    service.cancelRepositoryRefresh();
                    service.cancelCarInfoUpdate();
                }
                @Override public void onServiceDisconnected(ComponentName name) { }
            };
            bindService(new Intent(this, DriveService.class), polling, Context.BIND_AUTO_CREATE);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            bound.add(polling);
            for (ServiceConnection connection : bound) {
                unbindService(connection);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        endProcess();
        super.onTerminate();
    }

    /**
     * What the test's process and app data keep in statics, which Robolectric keeps for the next test in the JVM, goes
     * with them (the in-memory database is new with each application): the app database built on this test's files
     * (the launch's stored configs, such as the service areas and their update time, would reach the next test), and
     * the process lifecycle with the startup that attached it to this application (a new process's lifecycle
     * starts unattached and initialized).
     */
    private static void endProcess() {
        try {
            Field database = SoldarioAppDatabase.class.getDeclaredField("INSTANCE");
            database.setAccessible(true);
            database.set(null, null);
            Field startup = AppInitializer.class.getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
            if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                lifecycle.setCurrentState(Lifecycle.State.INITIALIZED);
            }
            for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
                field.setAccessible(true);
                field.setInt(owner, 0);
            }
            for (String sent : new String[] {"pauseSent", "stopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
                field.setAccessible(true);
                field.setBoolean(owner, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
