/*
 * BaseQrPaymentMethodListFragment casts its generated component to this type before injecting.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;

public interface QrPaymentMethodListFragmentInjector {
    void inject(QrPaymentMethodListFragment qrPaymentMethodListFragment);
}
