/*
 * Permission request handed to the permissions dispatcher library during the location permission
 * flow. It holds the fragment only through a weak reference, so a pending request does not keep a
 * discarded fragment alive. Once the fragment has been collected, both callbacks do nothing.
 */
package ui.fragment;

import java.lang.ref.WeakReference;

import jp.soldario.userapp.view.permission.LocationPermissionFragment;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionRequest;

public final class LocationPermissionRequest implements PermissionRequest {
    public final WeakReference<LocationPermissionFragment> targetRef;

    public LocationPermissionRequest(LocationPermissionFragment locationPermissionFragment) {
        Intrinsics.checkNotNullParameter(locationPermissionFragment, "target");
        this.targetRef = new WeakReference<>(locationPermissionFragment);
    }

    @Override // permissions.dispatcher.PermissionRequest
    public void proceed() {
        LocationPermissionFragment locationPermissionFragment = this.targetRef.get();
        if (locationPermissionFragment != null) {
            // Request code 0 is the value the fragment's permission result callback receives for
            // this request.
            locationPermissionFragment.requestPermissions(LocationPermissionKt.getLocationPermissions(), 0);
        }
    }

    @Override // permissions.dispatcher.PermissionRequest
    public void cancel() {
        LocationPermissionFragment locationPermissionFragment = this.targetRef.get();
        if (locationPermissionFragment != null) {
            // Cancelling is handled the same way as a denial, through the fragment's
            // onPermissionDenied.
            locationPermissionFragment.onPermissionDenied();
        }
    }
}
