/*
 * Asks for fine location for LocationPermissionFragment: a granted permission starts the location
 * connection at once; otherwise the fragment shows its rationale or asks the system under request
 * code 0.
 */
@file:JvmName("LocationPermissionKt")

package ui.fragment

import jp.soldario.userapp.view.permission.LocationPermissionFragment
import permissions.dispatcher.PermissionUtils

val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun LocationPermissionFragment.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *locationPermissions.copyOf(1).requireNoNulls())) {
        startLocationConnect()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *locationPermissions.copyOf(1).requireNoNulls())) {
        showRationaleForLocation(LocationPermissionRequest(this))
    } else {
        requestPermissions(locationPermissions, 0)
    }
}

fun LocationPermissionFragment.onRequestLocationPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results under any other request code are ignored.
    if (requestCode != 0) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults.copyOf(grantResults.size))) {
        startLocationConnect()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *locationPermissions.copyOf(1).requireNoNulls())) {
        // A denial with no rationale left to show means the system no longer asks, so it is
        // reported as permanent.
        onPermissionPermanentlyDenied()
    } else {
        onPermissionDenied()
    }
}
