package jp.soldario.userapp.di;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hilt's component managers reach each component of the tree through EntryPoints, which accepts only a
 * GeneratedComponent: singleton to activity-retained to activity, and the activity's view-model factories.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltComponentTreeTest {
    @Test
    public void entryPointsReachTheActivityComponentFromTheSingleton() {
        Object singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(RuntimeEnvironment.getApplication()))
                .build();
        ActivityRetainedComponent retained = EntryPoints.get(singleton,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                .retainedComponentBuilder().build();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Object activityComponent = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                .activityComponentBuilder().activity(activity).build();
        assertNotNull(EntryPoints.get(activityComponent, DefaultViewModelFactories.ActivityEntryPoint.class)
                .getHiltInternalFactoryFactory());
    }
}
