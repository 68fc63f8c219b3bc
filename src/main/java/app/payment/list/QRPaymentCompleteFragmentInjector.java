/*
 * BaseQRPaymentCompleteFragment casts its generated component to this type before injecting.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QRPaymentCompleteFragment;

public interface QRPaymentCompleteFragmentInjector {
    void inject(QRPaymentCompleteFragment fragment);
}
