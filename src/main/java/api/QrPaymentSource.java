/*
 * Source of the QR payment types; the Object return holds the response or a suspension marker.
 */
package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse;

public interface QrPaymentSource {
    // suspending call in continuation-passing form
    Object qrPaymentType(Continuation<? super QrPaymentTypeResponse> continuation);
}
