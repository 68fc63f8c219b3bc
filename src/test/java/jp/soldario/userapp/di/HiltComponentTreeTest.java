/*
 * Builds the app's generated singleton component around Robolectric's application, then walks down
 * to an activity component through EntryPoints: first the activity-retained builder, then the
 * activity builder bound to a bare Robolectric activity. From that activity component the tests
 * build a fragment component and a view component. They then check that each component implements
 * the injector interfaces the app's classes cast it to. Each call to activityComponent builds a
 * whole new tree, so no component is shared between tests.
 */
package jp.soldario.userapp.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import androidx.fragment.app.Fragment;
import app.binding.util.ActivityInjector;
import app.ride.map.MapViewInjector;
import app.coupon.ui.RegisterCouponCodeFragmentComponent;
import externallink.ExternalServiceLinkConcurSettingsFragmentInjector;
import externallink.ExternalServiceLinkMoneyforwardSettingsFragmentInjector;
import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hilt's component managers reach each component of the tree through EntryPoints, which accepts only a
 * GeneratedComponent: singleton to activity-retained to activity, and the activity's view-model factories.
 * The activity component builds the fragment component, which the fragments' Hilt bases cast to their injectors.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltComponentTreeTest {
    @Test
    public void entryPointsReachTheActivityComponentFromTheSingleton() {
        Object activityComponent = activityComponent();
        // EntryPoints.get casts the component to the entry-point interface, so a component without
        // that interface fails here; the non-null factory shows that the view-model factory
        // binding resolves.
        assertNotNull(EntryPoints.get(activityComponent, DefaultViewModelFactories.ActivityEntryPoint.class)
                .getHiltInternalFactoryFactory());
    }

    // A fragment's Hilt base casts its component to the fragment's injector in onAttach.
    @Test
    public void fragmentComponentImplementsTheFragmentsInjectors() {
        Object activityComponent = activityComponent();
        // Activity-level injectors are checked on the activity component itself, before a fragment
        // component is built from it.
        assertTrue(activityComponent instanceof ActivityInjector);
        assertTrue(activityComponent instanceof premiumview.PremiumActivityInjector);
        assertTrue(activityComponent instanceof base.VtsActivityInjector);
        // A plain Fragment is enough to build the fragment component, because the builder only
        // needs a fragment instance to bind.
        Object fragmentComponent = EntryPoints.get(activityComponent,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint.class)
                .fragmentComponentBuilder().fragment(new Fragment()).build();
        assertTrue(fragmentComponent instanceof ExternalServiceLinkConcurSettingsFragmentInjector);
        assertTrue(fragmentComponent instanceof ExternalServiceLinkMoneyforwardSettingsFragmentInjector);
        assertTrue(fragmentComponent instanceof RegisterCouponCodeFragmentComponent);
        // The dialog is injected directly through the fragment component, with no host activity; a
        // non-null viewModelFactory shows that its field binding resolves.
        CreditCard3dSecureAuthenticationDialogFragment dialog = new CreditCard3dSecureAuthenticationDialogFragment();
        ((app.ui.payment.CreditCard3dSecureDialogInjector) fragmentComponent).inject(dialog);
        assertNotNull(dialog.viewModelFactory);
    }

    // MTMapView's Hilt base (no fragment bindings) reaches the view component through its activity's component.
    @Test
    public void viewComponentImplementsTheMapViewInjector() {
        // The view is created with the application context rather than the activity; building the
        // view component only needs some View instance.
        Object viewComponent = EntryPoints.get(activityComponent(),
                ViewComponentManager.ViewComponentBuilderEntryPoint.class)
                .viewComponentBuilder().view(new View(RuntimeEnvironment.getApplication())).build();
        assertTrue(viewComponent instanceof MapViewInjector);
    }

    private static Object activityComponent() {
        // ApplicationContextModule has no no-argument constructor, so Dagger's builder cannot
        // build the singleton component unless it is given one with a Context.
        Object singleton = DaggerTaxiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(RuntimeEnvironment.getApplication()))
                .build();
        // The retained component binds no instance, so its builder is built with no arguments.
        ActivityRetainedComponent retained = EntryPoints.get(singleton,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                .retainedComponentBuilder().build();
        // get() returns the activity without driving it through its lifecycle; the builder only
        // needs the instance.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                .activityComponentBuilder().activity(activity).build();
    }
}
