/*
 * Injects a MapView subclass through MapViewInjector from its constructor. The
 * ViewComponentManager is created lazily on first use, with no lock, unlike the activity and
 * fragment bases.
 */
package app.ride.map;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("unchecked")
public abstract class HiltMapView extends MapView implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltMapView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        // Runs inside the superclass constructor, before any subclass field initializer or
        // constructor body.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    // Called from the constructor.
    public void inject() {
        // The flag limits injection to one time per view.
        if (!injected) {
            injected = true;
            MapViewInjector injector = ((MapViewInjector) generatedComponent());
            injector.injectMapView(UnsafeCasts.unsafeCast(this));
        }
    }
}
