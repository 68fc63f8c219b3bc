/*
 * BaseQrPaymentMethodListActivity casts its generated component to this type before injecting.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity;

public interface QrPaymentMethodListActivityInjector {
    void inject(QrPaymentMethodListActivity qrPaymentMethodListActivity);
}
