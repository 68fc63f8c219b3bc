/*
 * Contract for injecting dependencies into a given MapViewFragment instance.
 */
package app.ride.map;

import jp.soldario.userapp.view.top.MapViewFragment;

public interface MapViewFragmentInjector {
    void injectFragment(MapViewFragment mapViewFragment);
}
