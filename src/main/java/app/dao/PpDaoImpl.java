/*
 * Stores and reads PpEntity records in pp_table through Room. insert writes the id and a
 * last-accepted timestamp with INSERT OR REPLACE inside a transaction. The ZonedDateTime is first
 * turned into a Long by a ZonedDateTimeConverter, which getDao fetches lazily from the database.
 * getLatest reads only the row whose key is 0 and turns the stored Long back into a ZonedDateTime
 * with the same converter. Both methods run through CoroutinesRoom.execute, so callers suspend
 * until the database work finishes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.converter.ZonedDateTimeConverter;
import app.entity.PpEntity;

import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

public final class PpDaoImpl
        implements PpDao {
    public final RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertAdapter;

    /**
     * Null until the first getDao call stores the converter fetched from the database.
     */
    public ZonedDateTimeConverter cachedDao;

    /**
     * Type converter classes this DAO needs from the database.
     */
    public static List<Class<?>> getDaoClasses() {
        return Arrays.asList(new Class<?>[] { ZonedDateTimeConverter.class });
    }

    public PpDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Writing an entity whose id already exists overwrites that row, so repeated
                // inserts with id 0 keep a single row for getLatest to read.
                return "INSERT OR REPLACE INTO `pp_table` (`pp_table_key`,`last_accepted_at`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (PpEntity) entity);
            }

            public void bindEntity(final androidx.sqlite.db.SupportSQLiteStatement statement,
                                   final PpEntity entity) {
                statement.bindLong(1, entity.getId());
                // The converter maps the ZonedDateTime to a Long; a null result is bound as SQL
                // NULL.
                final Long lastAcceptedAt = PpDaoImpl.this.getDao().format(entity.getLastAcceptedAt());
                if (lastAcceptedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, lastAcceptedAt);
                }
            }
        };
    }

    /**
     * Synchronized lazy lookup; a null result from the database is not kept, so a later call asks
     * again.
     */
    public final synchronized ZonedDateTimeConverter getDao() {
        final ZonedDateTimeConverter obj = cachedDao;
        if (obj == null) {
            cachedDao = database.getTypeConverter(ZonedDateTimeConverter.class);
            return cachedDao;
        }
        return obj;
    }

    @Override
    public Object insert(final PpEntity pp_table,
                         final Continuation $completion) {
        // The insert runs in a transaction; if it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back.
        return CoroutinesRoom.execute(database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(pp_table);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getLatest(final Continuation $completion) {
        final String sql = "SELECT * FROM pp_table WHERE pp_table_key = 0";
        // The key 0 is written into the SQL itself, so the query has zero bind arguments.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
        // The false flag means this read is not wrapped in a transaction.
        return CoroutinesRoom.execute(database, false, signal, (Callable<PpEntity>)new Callable<PpEntity>() {
            @Override
            public PpEntity call() {
                final Cursor row = androidx.room.util.DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are resolved by name, and a missing column throws before any
                    // row is read.
                    final int keyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "pp_table_key");
                    final int lastAcceptedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "last_accepted_at");
                    PpEntity result;
                    // An empty cursor, meaning no row with key 0, makes the method return null.
                    if (row.moveToFirst()) {
                        final int key = row.getInt(keyIndex);
                        Long obj = null;
                        // A NULL column leaves the value null, and that null is passed to the
                        // converter as it is.
                        if (!row.isNull(lastAcceptedAtIndex)) {
                            obj = row.getLong(lastAcceptedAtIndex);
                        }
                        final Long lastAcceptedAtMillis = obj;
                        final ZonedDateTime lastAcceptedAt = getDao().parse(lastAcceptedAtMillis);
                        result = new PpEntity(key, lastAcceptedAt);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // The cursor is closed and the query returned to Room's pool even if mapping
                    // throws.
                    row.close();
                    statement.release();
                }
            }
        }, $completion);
    }
}
