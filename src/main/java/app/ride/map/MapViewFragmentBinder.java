/*
 * Static setters that write AppState and UserRepository into a MapViewFragment's fields, one
 * dependency per method.
 */
package app.ride.map;

import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.view.top.MapViewFragment;

public abstract class MapViewFragmentBinder {

    public static void setAppState(MapViewFragment mapViewFragment, AppState appState) {
        mapViewFragment.appState = appState;
    }

    public static void setUserRepository(MapViewFragment mapViewFragment, UserRepository userRepository) {
        mapViewFragment.userRepository = userRepository;
    }
}
