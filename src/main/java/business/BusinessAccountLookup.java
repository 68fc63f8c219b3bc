/*
 * Suspend-style lookup by BusinessAccountId for Kotlin coroutines that resumes with Unit.
 */
package business;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.coroutines.Continuation;

public interface BusinessAccountLookup {
    Object find(BusinessAccountId id, Continuation<? super kotlin.Unit> continuation);
}
