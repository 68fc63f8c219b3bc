/*
 * Suspend-style call that takes a BusinessAccountToken and resumes with the AttachResponse.
 */
package business;

import jp.soldario.userapp.domain.model.business.BusinessAccountToken;

import kotlin.coroutines.Continuation;

public interface BusinessTokenStore {
    Object store(BusinessAccountToken businessToken, Continuation<? super jp.soldario.userapp.data.api.soldario_business.response.AttachResponse> continuation);
}
