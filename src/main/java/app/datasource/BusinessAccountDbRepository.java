package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import app.account.group.AccountGroup;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Both the account list and the selected (default) account have their own Flow; accounts are deleted by id.
 */
public interface BusinessAccountDbRepository {
    Flow<List<AccountGroup>> observeBusinessAccounts();
    Flow<AccountGroup> observeDefault();
    Object getDefault(Continuation<? super AccountGroup> $completion);
    Object deleteBusinessAccount(BusinessAccountId accountId, Continuation<? super kotlin.Unit> $completion);
    Object refreshBusinessAccounts(Continuation<? super List<AccountGroup>> $completion);
    Object saveBusinessAccountInfo(AccountGroup info, Continuation<? super kotlin.Unit> $completion);
    Object saveBusinessAccounts(List<AccountGroup> accounts, Continuation<? super kotlin.Unit> $completion);
}
