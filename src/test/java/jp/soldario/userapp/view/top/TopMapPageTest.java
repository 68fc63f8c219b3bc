package jp.soldario.userapp.view.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.ScreenApplication;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.state.SearchType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3, the top map: the map page, injected and with its view model from the component, shows its centre pin as the
 * normal order's state says. TopViewActivity places the page in its layout; the activity's own injection is not built
 * yet, so the page is hosted here by an activity whose component is the component's activity component, as a Hilt
 * activity's is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class TopMapPageTest {

    @Test
    public void topScreenShowsTheDeparturePinBeforeAnOrderAndHidesItOnceTheOrderIsSearching() throws Exception {
        MapHost host = Robolectric.buildActivity(MapHost.class).setup().get();
        MapViewFragment map = (MapViewFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(map.appState != null);
        ImageView pin = map.requireView().findViewById(R.id.resIdZ7);
        View pinAnimation = map.requireView().findViewById(R.id.resIdY7);

        map.appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE, SearchType.NORMAL);
        awaitPin(pin, true);
        assertEquals(R.drawable.pin_normal, shadowOf(pin.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, pinAnimation.getVisibility());

        // The pin rule: it shows only before an order.
        map.appState.updateOrderState(OrderType.NORMAL, OrderState.SEARCHING, SearchType.NORMAL);
        awaitPin(pin, false);
        assertEquals(View.GONE, pinAnimation.getVisibility());
    }

    private static void awaitPin(ImageView pin, boolean shown) throws InterruptedException {
        for (int i = 0; i < 100 && (pin.getDrawable() != null) != shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A Hilt-like activity: its component is built from the application's singleton component before it starts. */
    public static class MapHost extends FragmentActivity implements GeneratedComponentManager<Object> {
        private Object component;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            Object singleton = ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            Object retained = EntryPoints.get(singleton,
                    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                    .retainedComponentBuilder().build();
            component = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                    .activityComponentBuilder().activity((Activity) this).build();
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MapViewFragment()).commitNow();
        }

        @Override
        public Object generatedComponent() {
            return component;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
