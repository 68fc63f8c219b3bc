/*
 * Declares one suspending call, deleteAccount, that resumes with a GetCreditCardResponse.
 */
package api2;

public interface AccountDeletionApi {
    public Object deleteAccount(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse> continuation);
}
