/*
 * Builds the Hilt component chain by hand (singleton, then activity-retained, then activity) for a
 * SplashActivity that Robolectric has constructed but not created, then injects it directly. The
 * assertions confirm the injector fills assistedFactory and analyticsDispatcher.
 */
package jp.soldario.userapp.splash;

import static org.junit.Assert.assertNotNull;

import cb.SplashActivity_GeneratedInjector;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.view.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, launch: SplashActivity's Hilt base casts the activity component to the splash injector, which hands the
 * activity the factory its view model is made by.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityInjectionTest {
    @Test
    public void activityComponentHandsSplashActivityItsViewModelFactory() {
        // buildActivity(...).get() only constructs the activity and never calls onCreate, so the
        // explicit inject call below is the step that fills its fields.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        // The singleton component takes the Robolectric application as its application context.
        // Each later component is built from its parent through an entry point, so the activity
        // component has every binding its ancestors provide.
        Object singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(RuntimeEnvironment.getApplication()))
                .build();
        ActivityRetainedComponent retained = EntryPoints.get(singleton,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                .retainedComponentBuilder().build();
        Object activityComponent = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                .activityComponentBuilder().activity(activity).build();

        ((SplashActivity_GeneratedInjector) activityComponent).inject(activity);

        assertNotNull(activity.assistedFactory);
        assertNotNull(activity.analyticsDispatcher);
    }
}
