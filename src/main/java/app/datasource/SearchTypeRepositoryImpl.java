/*
 * Saves a SearchType through a SearchTypeDao. Each save logs the type, wraps it in a new
 * SearchTypeEntity and inserts it, and the call completes with Unit unless the insert suspends.
 */
package app.datasource;

import app.dao.SearchTypeDao;

import app.entity.SearchTypeEntity;

import jp.soldario.userapp.state.SearchType;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class SearchTypeRepositoryImpl implements SearchTypeRepository {
    public final SearchTypeDao dao;

    @Override
    public Object saveSearchType(SearchType type, Continuation $completion) {
        // The log is written before the insert, so a save attempt is recorded even when the insert
        // then fails.
        ErrorLogger.instance.log("Room SearchType insert:" + type);
        SearchTypeEntity entry = new SearchTypeEntity(0, type);
        Object result = dao.insert(entry, $completion);
        // 中断中の場合は中断マーカーをそのまま返す
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // The result of an insert that finished at once is dropped, so callers only ever get Unit
        // back.
        return Unit.INSTANCE;
    }

    public SearchTypeRepositoryImpl(SearchTypeDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }
}
