/*
 * Declares four suspending calls over business accounts, taking an AccountsResponse, an
 * AttachResponse or a BusinessAccountId. Only saveBusinessAccounts resumes with data, a list of
 * BusinessDefaultPaymentResponse; the others resume with Unit.
 */
package api2;

import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse;
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;

public interface BusinessAccountApi {
    /**
     * Each method's result arrives through the trailing Continuation; the Object return holds
     * either the value or the coroutine suspension marker.
     */
    public Object saveBusinessAccounts(AccountsResponse accountsResponse, kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.data.api.base_system.response.BusinessDefaultPaymentResponse>> continuation);

    public Object attachBusinessAccount(AttachResponse attachResponse, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public Object detachBusinessAccount(BusinessAccountId accountId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public Object refreshBusinessAccounts(AccountsResponse accountsResponse, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
