/*
 * Persists and watches the search state in search_state_table, implementing RideReceiptDao through
 * insert and observeAll. insert binds the id and the SearchStateConverter string form inside a
 * transaction. observeAll is a Room Flow that re-reads the row with id 0 on each table change and
 * parses the searchState column back into an entity. The converter is fetched lazily on first use
 * and shared by both paths.
 */
package app.dao;

import app.entity.SearchStateEntity;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.SearchStateConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SearchStateDaoImpl implements RideReceiptDao {
    /**
     * Cached converter that stays null until lazyDao fetches it from the database; access it
     * through lazyDao or getConverter.
     */
    public SearchStateConverter converter;

    public final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every insert.
     */
    public final EntityInsertionAdapter<SearchStateEntity> insertionAdapter;

    public SearchStateDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SearchStateEntity>(__db) {
            @Override
            public String createQuery() {
                // The column name searchState must match the name observeAll reads back; INSERT OR
                // REPLACE overwrites a row with a conflicting key.
                return "INSERT OR REPLACE INTO `search_state_table` (`id`,`searchState`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchStateEntity entity) {
                statement.bindLong(1, entity.getId());
                // The converter supplies placeholder 2; a null string from it is stored as SQL
                // NULL.
                String value = SearchStateDaoImpl.getConverter(SearchStateDaoImpl.this).format(entity.getSearchState());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
            }
        };
    }

    /**
     * These static accessors let the anonymous adapter and callables reach this instance's fields.
     */
    public static RoomDatabase getDatabase(SearchStateDaoImpl searchStateDaoImpl) {
        return searchStateDaoImpl.db;
    }

    public static EntityInsertionAdapter<SearchStateEntity> getInsertionAdapter(SearchStateDaoImpl searchStateDaoImpl) {
        return searchStateDaoImpl.insertionAdapter;
    }

    public static SearchStateConverter getConverter(SearchStateDaoImpl searchStateDaoImpl) {
        return searchStateDaoImpl.lazyDao();
    }

    /**
     * Lists the type converter classes this DAO pulls from the database, here only
     * SearchStateConverter.
     */
    public static List getDependencies() {
        return Arrays.asList(new Class[]{SearchStateConverter.class});
    }

    @Override
    public Object insert(final SearchStateEntity searchStateEntity, Continuation<? super Unit> continuation) {
        // With true, Room runs the callable in its transaction context and resumes the
        // continuation with Unit.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SearchStateDaoImpl.getDatabase(SearchStateDaoImpl.this).beginTransaction();
                try {
                    SearchStateDaoImpl.getInsertionAdapter(SearchStateDaoImpl.this).insert(searchStateEntity);
                    // Commit happens only when the insert returns normally; if it throws,
                    // endTransaction in finally discards the write.
                    SearchStateDaoImpl.getDatabase(SearchStateDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    SearchStateDaoImpl.getDatabase(SearchStateDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<SearchStateEntity> observeAll() {
        // Despite the method name, the query filters on id = 0, so each emission is at most one
        // entity.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_state_table WHERE id = 0", 0);
        // Room re-runs the callable whenever search_state_table is invalidated, outside a
        // transaction (false), and emits each result.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"search_state_table"}, new Callable<SearchStateEntity>() {
            @Override
            public SearchStateEntity call() {
                String string;
                Cursor query = DBUtil.query(SearchStateDaoImpl.getDatabase(SearchStateDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "searchState");
                    SearchStateEntity searchStateEntity = null;
                    // No row yields a null emission. A NULL searchState column is passed to parse
                    // as null.
                    if (query.moveToFirst()) {
                        int int1 = query.getInt(columnIndexOrThrow);
                        if (query.isNull(columnIndexOrThrow2)) string = null;
                        else
                            string = query.getString(columnIndexOrThrow2);
                        searchStateEntity = new SearchStateEntity(int1, SearchStateDaoImpl.getConverter(SearchStateDaoImpl.this).parse(string));
                    }
                    return searchStateEntity;
                }
                finally {
                    query.close();
                }
            }

            // The pooled query is released only when the callable is finalized, because the flow
            // may run it repeatedly.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }

    // The type converter is fetched from the database on first use.
    public final synchronized SearchStateConverter lazyDao() {
        // The method is synchronized, so concurrent first calls cannot each fetch the converter.
        if (this.converter == null) {
            this.converter = this.db.getTypeConverter(SearchStateConverter.class);
        }
        return this.converter;
    }
}
