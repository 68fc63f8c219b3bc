/*
 * BaseQRCameraFragment casts its generated component to this type to inject itself.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QRCameraFragment;

public interface QRCameraFragmentInjector {
    void inject(QRCameraFragment fragment);
}
