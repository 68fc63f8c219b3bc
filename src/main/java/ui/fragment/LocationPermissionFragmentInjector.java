/*
 * Injection entry point that the generated component is cast to in order to fill a
 * LocationPermissionFragment's fields.
 */
package ui.fragment;

import jp.soldario.userapp.view.permission.LocationPermissionFragment;

public interface LocationPermissionFragmentInjector {
    void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);
}
