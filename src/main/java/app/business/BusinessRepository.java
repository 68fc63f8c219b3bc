package app.business;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

/**
 * Business account access; observeAccount emits changes while the other methods suspend.
 */
public interface BusinessRepository {
    Object fetchAccount(Continuation continuation);

    SharedFlow observeAccount();

    Object refreshAccount(Continuation continuation);

    Object updateAccount(BusinessAccountId businessAccountId, Continuation continuation);

    Object clearAccount(Continuation continuation);
}
