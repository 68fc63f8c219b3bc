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

    /**
     * The list is a raw type, so the element type is not checked.
     */
    Object saveLocations(List list, Continuation continuation);
}
