package app.dao;

import app.entity.ExpenseServiceAccount;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the single stored expense-service setting.
 */
public interface SettingDao {
    Object getSetting(Continuation<? super ExpenseServiceAccount> continuation);

    Object insertSetting(ExpenseServiceAccount expenseServiceAccount, Continuation<? super Unit> continuation);

    Flow<ExpenseServiceAccount> observeSetting();
}
