package app.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 地点データソースのインターフェース。
 */
public interface LocationListSource {
    Object clearLocations(Continuation continuation);

    Flow observeLocations();

    /**
     * The list is a raw type, so the element type is not checked.
     */
    Object saveLocations(List list, Continuation continuation);
}
