package api;

import kotlin.coroutines.Continuation;

/**
 * Source of the QR payment type, fetched asynchronously.
 */
public interface QrPaymentSource {
    // suspending call in continuation-passing form
    Object qrPaymentType(Continuation<?> continuation);
}
