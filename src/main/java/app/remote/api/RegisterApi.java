package app.remote.api;

import app.booking.CaseInsensitiveString;

import kotlin.coroutines.Continuation;

/**
 * Registers a user with a case-insensitive phone number.
 */
public interface RegisterApi {

    Object register(CaseInsensitiveString phoneNumber, Continuation<? super jp.soldario.userapp.domain.model.CouponUseRequestStatus> continuation);
}
