/*
 * BaseQRIntroFragment casts its generated component to this type to inject itself.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QRIntroFragment;

public interface QRIntroFragmentInjector {
    void inject(QRIntroFragment fragment);
}
