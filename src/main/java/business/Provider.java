/*
 * Suspend-style fetch that resumes with an AccountsResponse.
 */
package business;

import kotlin.coroutines.Continuation;

public interface Provider {

    Object fetch(Continuation<? super jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse> continuation);
}
