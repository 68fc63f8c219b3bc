package app.datasource;

import coroutines.Continuation;
import flow.Flow;

/**
 * 記録データソースのインターフェース。
 */
public interface RecordSource {
    /**
     * Loads one page of records, selected by the page number.
     */
    Object fetchPage(int page, Continuation continuation);

    Flow observeRecords();
}
