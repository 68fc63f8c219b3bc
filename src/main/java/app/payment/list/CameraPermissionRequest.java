/*
 * Pending camera permission request handed to the rationale prompt, which later either proceeds or
 * cancels.
 */
package app.payment.list;

import java.lang.ref.WeakReference;

import jp.soldario.userapp.view.qr.QRCameraFragment;
import permissions.dispatcher.PermissionRequest;

public final class CameraPermissionRequest implements PermissionRequest {
    /**
     * Weak reference, so a waiting prompt does not keep a destroyed fragment alive; both methods
     * do nothing once it is cleared.
     */
    public final WeakReference<QRCameraFragment> fragmentRef;

    public CameraPermissionRequest(QRCameraFragment target) {
        this.fragmentRef = new WeakReference<>(target);
    }

    @Override // permissions.PermissionRequest
    public void proceed() {
        QRCameraFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // Request code 1 is the only code onPermissionResult handles.
        fragment.requestPermissions(CameraPermissionsKt.getPermissions(), 1);
    }

    @Override // permissions.PermissionRequest
    public void cancel() {
        QRCameraFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.onCameraPermissionDenied();
    }
}
