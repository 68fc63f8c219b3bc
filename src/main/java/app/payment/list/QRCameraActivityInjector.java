/*
 * Single-method contract for filling a QRCameraActivity's injected dependencies.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QRCameraActivity;

public interface QRCameraActivityInjector {
    void inject(QRCameraActivity activity);
}
