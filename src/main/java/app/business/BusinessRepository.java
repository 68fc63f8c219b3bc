package app.business;

import app.fetch.state.FetchState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

/**
 * Business account access; observeAccount emits changes while the other methods suspend.
 */
public interface BusinessRepository {
    Object fetchAccount(Continuation<? super Boolean> continuation);

    SharedFlow<FetchState> observeAccount();

    Object refreshAccount(Continuation<? super Unit> continuation);

    Object updateAccount(BusinessAccountId businessAccountId, Continuation<? super Unit> continuation);

    Object removeAccount(Continuation<? super Unit> continuation);
}
