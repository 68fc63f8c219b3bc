package jp.soldario.userapp.screens;

import android.app.Application;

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

    @Override
    public void onCreate() {
        super.onCreate();
        TestAndroidKeyStore.install();
        app.core.RsaKeyStoreManager.INSTANCE.ensureKeyPair(this);
        singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build();
        TaxiApplication.Companion.setApplicationContext(this);
    }

    @Override
    public Object generatedComponent() {
        return singleton;
    }
}
