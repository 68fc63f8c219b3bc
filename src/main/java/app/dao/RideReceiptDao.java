package app.dao;

import app.entity.SearchStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The search state row of the in-memory database (search_state_table).
 */
public interface RideReceiptDao {
    public Object insert(SearchStateEntity searchStateEntity, Continuation<? super Unit> $completion);

    public Flow<SearchStateEntity> observeAll();
}
