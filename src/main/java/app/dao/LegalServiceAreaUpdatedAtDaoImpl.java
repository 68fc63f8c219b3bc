/*
 * Saves and loads the last_updated_at value kept in legal_service_area_updated_at_table. save
 * writes through the shared insertion adapter inside a transaction, and ZonedDateTimeConverter
 * turns the time into a Long column. load is a one-shot suspending read of the row with id 0 that
 * parses the Long back into an entity. The converter is looked up lazily from the database and
 * shared by both paths.
 */
package app.dao;

import app.entity.LegalServiceAreaUpdatedAtEntity;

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

import app.converter.ZonedDateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LegalServiceAreaUpdatedAtDaoImpl implements LegalServiceAreaUpdatedAtDao {
    /**
     * Cached converter that stays null until lazyDao fetches it; read it through lazyDao or
     * getConverter.
     */
    public ZonedDateTimeConverter converter;

    public final RoomDatabase db;

    /**
     * Created once in the constructor; each save call reuses it.
     */
    public final EntityInsertionAdapter<LegalServiceAreaUpdatedAtEntity> insertionAdapter;

    public LegalServiceAreaUpdatedAtDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<LegalServiceAreaUpdatedAtEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a save under a conflicting key overwrite the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `legal_service_area_updated_at_table` (`id`,`last_updated_at`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LegalServiceAreaUpdatedAtEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null Long from the converter goes through bindNull; passing it to bindLong
                // would unbox null and throw.
                Long value = LegalServiceAreaUpdatedAtDaoImpl.getConverter(LegalServiceAreaUpdatedAtDaoImpl.this).format(entity.getLastUpdatedAt());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value);
                }
            }
        };
    }

    /**
     * These static accessors give the anonymous adapter and callables access to this instance's
     * state.
     */
    public static RoomDatabase getDatabase(LegalServiceAreaUpdatedAtDaoImpl legalServiceAreaUpdatedAtDaoImpl) {
        return legalServiceAreaUpdatedAtDaoImpl.db;
    }

    public static EntityInsertionAdapter<LegalServiceAreaUpdatedAtEntity> getInsertionAdapter(LegalServiceAreaUpdatedAtDaoImpl legalServiceAreaUpdatedAtDaoImpl) {
        return legalServiceAreaUpdatedAtDaoImpl.insertionAdapter;
    }

    public static ZonedDateTimeConverter getConverter(LegalServiceAreaUpdatedAtDaoImpl legalServiceAreaUpdatedAtDaoImpl) {
        return legalServiceAreaUpdatedAtDaoImpl.lazyDao();
    }

    /**
     * Lists the type converter classes this DAO pulls from the database, here only
     * ZonedDateTimeConverter.
     */
    public static List getDependencies() {
        return Arrays.asList(new Class[]{ZonedDateTimeConverter.class});
    }

    @Override
    public Object load(Continuation<? super LegalServiceAreaUpdatedAtEntity> continuation) {
        // The query reads only the row with id 0, and load resolves to null when that row is
        // absent.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM legal_service_area_updated_at_table WHERE id = 0", 0);
        // The callable runs once, outside a transaction (false), and the cancellation signal lets
        // a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<LegalServiceAreaUpdatedAtEntity>() {
            @Override
            public LegalServiceAreaUpdatedAtEntity call() {
                Long valueOf;
                Cursor query = DBUtil.query(LegalServiceAreaUpdatedAtDaoImpl.getDatabase(LegalServiceAreaUpdatedAtDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_at");
                    LegalServiceAreaUpdatedAtEntity areaUpdatedAtEntity = null;
                    if (query.moveToFirst()) {
                        int int1 = query.getInt(columnIndexOrThrow);
                        // Example: a row whose last_updated_at is NULL gives valueOf null, so
                        // parse receives null; a stored 1000 reaches parse as Long 1000.
                        if (query.isNull(columnIndexOrThrow2)) valueOf = null;
                        else
                            valueOf = Long.valueOf(query.getLong(columnIndexOrThrow2));
                        areaUpdatedAtEntity = new LegalServiceAreaUpdatedAtEntity(int1, LegalServiceAreaUpdatedAtDaoImpl.getConverter(LegalServiceAreaUpdatedAtDaoImpl.this).parse(valueOf));
                    }
                    return areaUpdatedAtEntity;
                }
                finally {
                    query.close();
                    // The pooled query is released right after its single run, in finally, so it
                    // is returned even when reading the cursor throws.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object save(final LegalServiceAreaUpdatedAtEntity legalServiceAreaUpdatedAtEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                LegalServiceAreaUpdatedAtDaoImpl.getDatabase(LegalServiceAreaUpdatedAtDaoImpl.this).beginTransaction();
                try {
                    LegalServiceAreaUpdatedAtDaoImpl.getInsertionAdapter(LegalServiceAreaUpdatedAtDaoImpl.this).insert(legalServiceAreaUpdatedAtEntity);
                    // Success is marked only after the insert returns; on an exception
                    // endTransaction in finally rolls the write back.
                    LegalServiceAreaUpdatedAtDaoImpl.getDatabase(LegalServiceAreaUpdatedAtDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    LegalServiceAreaUpdatedAtDaoImpl.getDatabase(LegalServiceAreaUpdatedAtDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // The type converter is fetched from the database on first use.
    public final synchronized ZonedDateTimeConverter lazyDao() {
        // The method is synchronized, so two threads on their first call cannot race on the null
        // check.
        if (this.converter == null) {
            this.converter = this.db.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return this.converter;
    }
}
