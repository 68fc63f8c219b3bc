/*
 * Camera permission flow for QRCameraFragment. requestCameraPermission starts the camera, shows a
 * rationale, or asks the system. onPermissionResult maps the system's answer to start, denied or
 * never-ask-again. Both use request code 1.
 */
package app.payment.list;

import java.util.Arrays;

import jp.soldario.userapp.view.qr.QRCameraFragment;
import permissions.dispatcher.PermissionUtils;

public abstract class CameraPermissionsKt {
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    public static final String[] getPermissions() {
        return PERMISSIONS;
    }

    public static final void onPermissionResult(QRCameraFragment fragment, int requestCode, int[] grantResults) {
        // Results for any other request code belong to other requests and are ignored.
        if (requestCode != 1) {
            return;
        }
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            fragment.startCamera();
            return;
        }
        String[] permissions = PERMISSIONS;
        // A refusal where a rationale may still be shown is a plain denial; otherwise the system
        // will no longer show the prompt.
        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length))) {
            fragment.onCameraPermissionDenied();
        } else {
            fragment.onCameraPermissionNeverAskAgain();
        }
    }

    public static final void requestCameraPermission(QRCameraFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), Arrays.copyOf(PERMISSIONS, PERMISSIONS.length))) {
            fragment.startCamera();
            return;
        }
        String[] permissions = PERMISSIONS;
        // Shows the rationale first when the platform asks for it; the wrapped request then
        // re-asks or cancels after the user's choice.
        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length))) {
            fragment.showCameraPermissionRationale(new CameraPermissionRequest(fragment));
        } else {
            fragment.requestPermissions(permissions, 1);
        }
    }
}
