/*
 * Disables the business account with the given id, as a coroutine call taking a Continuation.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.coroutines.Continuation;

public interface BusinessPaymentMethodDbRepository {
    Object disableAccount(BusinessAccountId accountId, Continuation $completion);
}
