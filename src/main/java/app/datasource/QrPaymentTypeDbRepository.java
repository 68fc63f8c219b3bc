package app.datasource;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse;

import kotlin.coroutines.Continuation;

/**
 * Holds one QR payment type response that can be saved or cleared.
 */
public interface QrPaymentTypeDbRepository {
    Object clearQrPaymentType(Continuation $completion);
    Object saveQrPaymentType(QrPaymentTypeResponse response, Continuation $completion);
}
