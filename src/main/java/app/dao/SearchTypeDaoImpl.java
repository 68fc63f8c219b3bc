/*
 * Writes the search type into search_type_table. insert runs the shared insertion adapter inside
 * an explicit transaction. SearchTypeConverter, fetched lazily from the database on the first
 * bind, turns the search type into a string column.
 */
package app.dao;

import app.entity.SearchTypeEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.SearchTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchTypeDaoImpl implements SearchTypeDao {
    /**
     * Stays null until the first bind triggers lazyDao.
     */
    public SearchTypeConverter converter;

    public final RoomDatabase db;

    public final EntityInsertionAdapter<SearchTypeEntity> insertionAdapter;

    public SearchTypeDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SearchTypeEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row with a conflicting key instead of failing.
                return "INSERT OR REPLACE INTO `search_type_table` (`id`,`search_type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchTypeEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null string from the converter is bound as SQL NULL.
                String value = SearchTypeDaoImpl.getConverter(SearchTypeDaoImpl.this).format(entity.getSearchType());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
            }
        };
    }

    public static RoomDatabase getDatabase(SearchTypeDaoImpl searchTypeDaoImpl) {
        return searchTypeDaoImpl.db;
    }

    public static EntityInsertionAdapter<SearchTypeEntity> getInsertionAdapter(SearchTypeDaoImpl searchTypeDaoImpl) {
        return searchTypeDaoImpl.insertionAdapter;
    }

    public static SearchTypeConverter getConverter(SearchTypeDaoImpl searchTypeDaoImpl) {
        return searchTypeDaoImpl.lazyDao();
    }

    /**
     * Lists the type converter classes this DAO pulls from the database, here only
     * SearchTypeConverter.
     */
    public static List getDependencies() {
        return Arrays.asList(new Class[]{SearchTypeConverter.class});
    }

    @Override
    public Object insert(final SearchTypeEntity searchTypeEntity, Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context, and the result returns
        // through the continuation.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SearchTypeDaoImpl.getDatabase(SearchTypeDaoImpl.this).beginTransaction();
                try {
                    SearchTypeDaoImpl.getInsertionAdapter(SearchTypeDaoImpl.this).insert(searchTypeEntity);
                    // Reached only if the insert did not throw; otherwise endTransaction in
                    // finally rolls back.
                    SearchTypeDaoImpl.getDatabase(SearchTypeDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    SearchTypeDaoImpl.getDatabase(SearchTypeDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // The type converter is fetched from the database on first use.
    public final synchronized SearchTypeConverter lazyDao() {
        // The method is synchronized, so concurrent first binds cannot race on the null check.
        if (this.converter == null) {
            this.converter = this.db.getTypeConverter(SearchTypeConverter.class);
        }
        return this.converter;
    }
}
