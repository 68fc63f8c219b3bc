package jp.soldario.userapp.screens;

import android.app.Activity;
import android.app.Application;
import android.content.ServiceConnection;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.TestAndroidKeyStore;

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
        TestAndroidKeyStore.install();
        app.core.RsaKeyStoreManager.INSTANCE.ensureKeyPair(this);
        singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build();
        TaxiApplication.Companion.setApplicationContext(this);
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
     * ends, so their view models' coroutines and the services' polling stop, and don't reach into the next test.
     */
    @Override
    public void onTerminate() {
        for (ComponentActivity activity : open) {
            activity.getViewModelStore().clear();
        }
        for (ServiceConnection connection : new ArrayList<>(Shadows.shadowOf(this).getBoundServiceConnections())) {
            unbindService(connection);
        }
        super.onTerminate();
    }

    @Override
    public Object generatedComponent() {
        return singleton;
    }
}
