/*
 * Suspending clear, an Option-wrapped Flow and a suspending save, all typed with expense-service
 * models: clear completes with an ExpenseServiceAccountLink, and save takes a list of
 * expense-service responses.
 */
package app.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 地点データソースのインターフェース。
 */
public interface LocationListSource {
    Object clearLocations(Continuation<? super jp.soldario.userapp.domain.model.ExpenseServiceAccountLink> continuation);

    Flow<jp.soldario.userapp.util.Option<jp.soldario.userapp.domain.model.ExpenseServiceAccountLink>> observeLocations();

    Object saveLocations(List<jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse> list, Continuation<? super kotlin.Unit> continuation);
}
