package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import app.account.group.AccountGroup;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Both the account list and the selected account have their own Flow; accounts are deleted by id.
 */
public interface BusinessAccountDbRepository {
    Flow<List<AccountGroup>> observeBusinessAccounts();
    Flow observeSelectedAccount();
    Object clearSelectedAccount(Continuation $completion);
    Object deleteBusinessAccount(BusinessAccountId accountId, Continuation $completion);
    Object refreshBusinessAccounts(Continuation<? super List<AccountGroup>> $completion);
    Object saveBusinessAccountInfo(AccountGroup info, Continuation $completion);
    Object saveBusinessAccounts(List accounts, Continuation $completion);
}
