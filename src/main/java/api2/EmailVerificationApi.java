/*
 * Declares one suspending call, requestEmailVerification, that takes a single email string.
 */
package api2;

public interface EmailVerificationApi {
    public Object requestEmailVerification(String email, kotlin.coroutines.Continuation continuation);
}
