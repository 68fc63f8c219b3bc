package app.datasource;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse;

import kotlin.coroutines.Continuation;

/**
 * Holds the QR payment types of one response, saved and read back as a list.
 */
public interface QrPaymentTypeDbRepository {
    Object fetchQrPaymentTypes(Continuation<? super java.util.List<jp.soldario.userapp.domain.model.qr.QrPaymentType>> $completion);
    Object saveQrPaymentType(QrPaymentTypeResponse response, Continuation<? super kotlin.Unit> $completion);
}
