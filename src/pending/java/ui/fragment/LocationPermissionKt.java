package ui.fragment;

import java.util.Arrays;

import jp.soldario.userapp.view.permission.LocationPermissionFragment;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission flow for fine location: start immediately if granted, show a rationale if the system
 * advises it, otherwise request directly.
 */
public abstract class LocationPermissionKt {
    public static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    public static final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public static final void requestLocationPermission(LocationPermissionFragment locationPermissionFragment) {
        Intrinsics.checkNotNullParameter(locationPermissionFragment, "<this>");
        // Copies of length 1 cover the array's single entry; adding permissions would need these
        // lengths raised.
        if (PermissionUtils.hasSelfPermissions(locationPermissionFragment.requireActivity(), (String[]) Arrays.copyOf(locationPermissions, 1))) {
            locationPermissionFragment.startLocationConnect();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(locationPermissionFragment, (String[]) Arrays.copyOf(locationPermissions, 1))) {
            locationPermissionFragment.showRationaleForLocation(new LocationPermissionRequest(locationPermissionFragment));
        } else {
            locationPermissionFragment.requestPermissions(locationPermissions, 0);
        }
    }

    /**
     * Ignores results for any request code other than 0, which is the only one this flow issues.
     */
    public static final void onRequestLocationPermissionsResult(LocationPermissionFragment locationPermissionFragment, int i, int[] iArr) {
        Intrinsics.checkNotNullParameter(locationPermissionFragment, "<this>");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        if (i != 0) {
            return;
        }
        // Grant proceeds; denial without a rationale hint is treated as permanent, otherwise as an
        // ordinary denial.
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(iArr, iArr.length))) {
            locationPermissionFragment.startLocationConnect();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(locationPermissionFragment, (String[]) Arrays.copyOf(locationPermissions, 1))) {
            locationPermissionFragment.onPermissionPermanentlyDenied();
        } else {
            locationPermissionFragment.onPermissionDenied();
        }
    }
}
