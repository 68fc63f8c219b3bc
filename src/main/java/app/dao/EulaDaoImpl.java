/*
 * Reads and writes the eula_table row whose key is 0, which holds when the agreement was last
 * accepted. Saves go through an insertion adapter that binds an EulaEntity into an INSERT OR
 * REPLACE. Reads map that row back through a cursor. In both directions a ZonedDateTimeConverter,
 * fetched lazily from the database, converts the time between ZonedDateTime and a stored Long.
 * Both public methods run their work through CoroutinesRoom and deliver the result through the
 * given Continuation.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ZonedDateTimeConverter;
import app.entity.EulaEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public final class EulaDaoImpl implements SavedLocationStore {
    /**
     * Cached converter, null until the first getConverter call fills it; read it through
     * getConverter or converterOf so the lookup happens.
     */
    public ZonedDateTimeConverter converter;
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every saveLocation call.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public EulaDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EulaEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a save that collides with an existing row on a unique column
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `eula_table` (`eula_table_key`,`last_accepted_at`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EulaEntity value) {
                bindEntity(statement, value);
            }

            public void bindEntity(SupportSQLiteStatement statement, EulaEntity value) {
                // Parameter indexes are 1-based and follow the column order in createQuery: 1 is
                // eula_table_key, 2 is last_accepted_at.
                long rowId = value.getId();
                statement.bindLong(1, rowId);
                Long lastAcceptedAt = EulaDaoImpl.converterOf(EulaDaoImpl.this).format(value.getLastAcceptedAt());
                // The converter's result may be null; it is bound as SQL NULL, because calling
                // longValue on null would throw.
                if (lastAcceptedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, lastAcceptedAt.longValue());
                }
            }
        };
    }

    public static RoomDatabase getDatabase(EulaDaoImpl eulaDaoImpl) {
        return eulaDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(EulaDaoImpl eulaDaoImpl) {
        return eulaDaoImpl.insertionAdapter;
    }

    /**
     * Routes through getConverter, so the adapter and the query callable share one lazily fetched
     * instance.
     */
    public static ZonedDateTimeConverter converterOf(EulaDaoImpl eulaDaoImpl) {
        return eulaDaoImpl.getConverter();
    }

    /**
     * Lists the type converter classes this DAO looks up from the database.
     */
    public static List<Class<?>> getConverterClasses() {
        return Arrays.asList(ZonedDateTimeConverter.class);
    }

    @Override
    public Object getLocations(Continuation<? super EulaEntity> continuation) {
        // The key is fixed at 0 in the SQL, so only a row saved with id 0 is ever returned; there
        // are no bind arguments, hence the count 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM eula_table WHERE eula_table_key = 0", 0);
        final RoomDatabase db = this.database;
        // false keeps the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new Callable<EulaEntity>() {
            @Override
            public EulaEntity call() {
                ZonedDateTime lastAcceptedAt;
                EulaEntity eulaEntity = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are found by name, so their order under SELECT * does not matter; a
                    // missing column throws instead of reading the wrong value.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eula_table_key");
                    int lastAcceptedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_accepted_at");
                    if (cursor.moveToFirst()) {
                        int key = cursor.getInt(keyIndex);
                        // A NULL time stays null rather than becoming 0 from getLong, and the
                        // converter receives that null.
                        Long storedValue = cursor.isNull(lastAcceptedAtIndex) ? null : Long.valueOf(cursor.getLong(lastAcceptedAtIndex));
                        lastAcceptedAt = EulaDaoImpl.converterOf(EulaDaoImpl.this).parse(storedValue);
                        eulaEntity = new EulaEntity(key, lastAcceptedAt);
                    }
                    // With no row, eulaEntity is still null and the caller receives null.
                    return eulaEntity;
                } finally {
                    // The query is acquired for this single read, so it is released along with the
                    // cursor, even when mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveLocation(final EulaEntity eulaEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns, so a failed insert
                // makes endTransaction roll back and the exception reaches the caller.
                EulaDaoImpl.this.database.beginTransaction();
                try {
                    EulaDaoImpl.this.insertionAdapter.insert(eulaEntity);
                    EulaDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EulaDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Synchronized so that threads racing on the first call see one cached converter.
     */
    public final synchronized ZonedDateTimeConverter getConverter() {
        if (this.converter == null) {
            this.converter = this.database.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return this.converter;
    }
}
