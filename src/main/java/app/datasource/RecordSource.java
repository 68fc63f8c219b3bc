/*
 * fetchPage loads the given page number and completes with Unit; observeRecords emits an
 * Option-wrapped Integer.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 記録データソースのインターフェース。
 */
public interface RecordSource {
    Object fetchPage(int page, Continuation<? super kotlin.Unit> continuation);

    Flow<jp.soldario.userapp.util.Option<Integer>> observeRecords();
}
