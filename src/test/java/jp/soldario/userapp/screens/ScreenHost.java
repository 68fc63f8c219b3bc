package jp.soldario.userapp.screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.TestAndroidKeyStore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen with no layout of its own whose view models come from the component's view-model factory, as a Hilt
 * activity's do (its component is the activity component built from the singleton component, as the screens' Hilt
 * bases reach it). The screens themselves can't be created yet: their data bindings go through
 * DataBinderMapperImpl, which waits in src/pending/java.
 */
public class ScreenHost extends ComponentActivity implements GeneratedComponentManager<Object> {
    private Object component;

    @Override
    public Object generatedComponent() {
        return component;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Starts a host over a new component and returns the view model the component builds for the class. */
    static <T extends ViewModel> T viewModel(Class<T> viewModelClass) {
        return new ViewModelProvider(start()).get(viewModelClass);
    }

    private static Object singleton;

    /**
     * As TaxiApplication.onCreate and the test application prepare it: the key store and its key pair, a new singleton
     * component, and the application context the stores read, through which AnalyticsTracker2 reaches the component
     * (as it reaches TaxiApplication's).
     */
    static void prepareApplication() {
        TestAndroidKeyStore.install();
        app.core.RsaKeyStoreManager.INSTANCE.ensureKeyPair(RuntimeEnvironment.getApplication());
        singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(RuntimeEnvironment.getApplication()))
                .build();
        TaxiApplication.Companion.setApplicationContext(new ComponentContext(RuntimeEnvironment.getApplication()));
    }

    private static final class ComponentContext extends ContextWrapper implements GeneratedComponentManager<Object> {
        ComponentContext(Context base) {
            super(base);
        }

        @Override
        public Object generatedComponent() {
            return singleton;
        }
    }

    private static ScreenHost start() {
        ActivityRetainedComponent retained = EntryPoints.get(singleton,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                .retainedComponentBuilder().build();
        ScreenHost host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        host.component = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                .activityComponentBuilder().activity((Activity) host).build();
        return host;
    }
}
