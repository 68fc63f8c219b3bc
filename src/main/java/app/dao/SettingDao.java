package app.dao;

import app.entity.ExpenseServiceAccountEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the single stored expense-service setting.
 */
public interface SettingDao {
    Object getSetting(Continuation<? super ExpenseServiceAccountEntity> continuation);

    Object insertSetting(ExpenseServiceAccountEntity expenseServiceAccount, Continuation<? super Unit> continuation);

    Flow<ExpenseServiceAccountEntity> observeSetting();
}
