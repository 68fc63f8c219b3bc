package app.business;

import kotlin.coroutines.Continuation;
import app.flow.ActionFlow;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

/**
 * Business account access; observeAccount emits changes while the other methods suspend.
 */
public interface BusinessRepository {
    Object fetchAccount(Continuation continuation);

    ActionFlow observeAccount();

    Object refreshAccount(Continuation continuation);

    Object updateAccount(BusinessAccountId businessAccountId, Continuation continuation);

    Object clearAccount(Continuation continuation);
}
