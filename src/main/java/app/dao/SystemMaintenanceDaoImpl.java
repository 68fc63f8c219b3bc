/*
 * Persists one system-maintenance record in system_maintenance_table and reads it back through
 * Room. insert binds nine fields with INSERT OR REPLACE inside a transaction: the id, an
 * availability flag stored as 0 or 1, six nullable texts, and an update time. The update time is
 * first turned into a Long by a ZonedDateTimeConverter. getMaintenance reads only the row with key
 * 0 and rebuilds the entity, converting the Long back with the same converter, which getDao
 * fetches lazily and caches. Both methods go through CoroutinesRoom.execute, so callers suspend
 * until the database work is done.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.converter.ZonedDateTimeConverter;
import app.entity.SystemMaintenanceEntity;

import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

public final class SystemMaintenanceDaoImpl
        implements SystemMaintenanceDao {
    public final RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertAdapter;

    /**
     * Null until getDao first stores the converter obtained from the database.
     */
    public ZonedDateTimeConverter cachedDao;

    /**
     * Type converter classes this DAO needs from the database.
     */
    public static List<Class<?>> getDaoClasses() {
        // The only converter this class asks the database for.
        return Arrays.asList(new Class<?>[] { ZonedDateTimeConverter.class });
    }

    public SystemMaintenanceDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Nine columns and nine placeholders; the bind indexes below must follow this
                // column order.
                return "INSERT OR REPLACE INTO `system_maintenance_table` (`system_maintenance_table_key`,`available`,`info_url_ja`,`info_url_en`,`title_ja`,`title_en`,`body_ja`,`body_en`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (SystemMaintenanceEntity) entity);
            }

            public void bindEntity(final androidx.sqlite.db.SupportSQLiteStatement statement,
                                   final SystemMaintenanceEntity entity) {
                // The key is bound without a null check; getMaintenance only ever reads the row
                // whose key is 0.
                statement.bindLong(1, entity.getId());
                // Stored as 1 or 0; getMaintenance treats any nonzero value as true.
                statement.bindLong(2, entity.getAvailable() ? 1L : 0L);
                // Each of the six texts is bound as SQL NULL when absent, because bindString does
                // not accept null.
                if (entity.getInfoUrlJa() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getInfoUrlJa());
                }
                if (entity.getInfoUrlEn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getInfoUrlEn());
                }
                // The title_ja and title_en columns hold the values of the info-title getters.
                if (entity.getInfoTitleJa() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getInfoTitleJa());
                }
                if (entity.getInfoTitleEn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getInfoTitleEn());
                }
                if (entity.getBodyJa() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBodyJa());
                }
                if (entity.getBodyEn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBodyEn());
                }
                // The converter turns updatedAt into a Long; a null result is stored as SQL NULL.
                final Long updatedAt = SystemMaintenanceDaoImpl.this.getDao().format(entity.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, updatedAt);
                }
            }
        };
    }

    /**
     * Synchronized lazy lookup; because a null result is not cached, the next call asks the
     * database again.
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
    public Object insert(final SystemMaintenanceEntity system_maintenance,
                         final Continuation $completion) {
        // The write runs in a transaction; on an exception, setTransactionSuccessful is skipped
        // and endTransaction rolls back.
        return CoroutinesRoom.execute(this.database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                SystemMaintenanceDaoImpl.this.database.beginTransaction();
                try {
                    SystemMaintenanceDaoImpl.this.insertAdapter.insert(system_maintenance);
                    SystemMaintenanceDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SystemMaintenanceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getMaintenance(final Continuation $completion) {
        final String sql = "SELECT * FROM system_maintenance_table WHERE system_maintenance_table_key = 0";
        // The key is written into the SQL text, so no arguments are bound.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        // Allows Room to abort the query if the calling coroutine is cancelled.
        final CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
        // The false flag runs this read without a surrounding transaction.
        return CoroutinesRoom.execute(database, false, signal, (Callable<SystemMaintenanceEntity>)new Callable<SystemMaintenanceEntity>() {
            @Override
            public SystemMaintenanceEntity call() {
                final Cursor row = androidx.room.util.DBUtil.query(database, statement, false, null);
                try {
                    // All nine column indexes are resolved by name up front, and a missing column
                    // throws.
                    final int keyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "system_maintenance_table_key");
                    final int availableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "available");
                    final int infoUrlJaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "info_url_ja");
                    final int infoUrlEnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "info_url_en");
                    final int titleJaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "title_ja");
                    final int titleEnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "title_en");
                    final int bodyJaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "body_ja");
                    final int bodyEnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "body_en");
                    final int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "updated_at");
                    SystemMaintenanceEntity result;
                    // With no row for key 0, the method returns null.
                    if (row.moveToFirst()) {
                        boolean available = false;
                        final int key = row.getInt(keyIndex);
                        // Example: a stored 1 gives true, 0 gives false, and any other nonzero
                        // value such as 2 also gives true.
                        if (row.getInt(availableIndex) != 0) {
                            available = true;
                        }
                        String infoUrlJa;
                        // NULL text columns map to null instead of being read with getString.
                        if (row.isNull(infoUrlJaIndex)) {
                            infoUrlJa = null;
                        } else {
                            infoUrlJa = row.getString(infoUrlJaIndex);
                        }
                        String infoUrlEn;
                        if (row.isNull(infoUrlEnIndex)) {
                            infoUrlEn = null;
                        } else {
                            infoUrlEn = row.getString(infoUrlEnIndex);
                        }
                        String titleJa;
                        if (row.isNull(titleJaIndex)) {
                            titleJa = null;
                        } else {
                            titleJa = row.getString(titleJaIndex);
                        }
                        String titleEn;
                        if (row.isNull(titleEnIndex)) {
                            titleEn = null;
                        } else {
                            titleEn = row.getString(titleEnIndex);
                        }
                        String bodyJa;
                        if (row.isNull(bodyJaIndex)) {
                            bodyJa = null;
                        } else {
                            bodyJa = row.getString(bodyJaIndex);
                        }
                        String bodyEn;
                        if (row.isNull(bodyEnIndex)) {
                            bodyEn = null;
                        } else {
                            bodyEn = row.getString(bodyEnIndex);
                        }
                        // A NULL updated_at yields a null Long, which is handed to the converter
                        // unchanged.
                        Long obj = null;
                        if (!row.isNull(updatedAtIndex)) {
                            obj = row.getLong(updatedAtIndex);
                        }
                        final Long updatedAtMillis = obj;
                        final ZonedDateTime updatedAt = getDao().parse(updatedAtMillis);
                        // The argument order must match the entity constructor's parameter order,
                        // since several neighbouring arguments are all Strings.
                        result = new SystemMaintenanceEntity(key, available, infoUrlJa, infoUrlEn, titleJa, titleEn, bodyJa, bodyEn, updatedAt);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the query
                    // released back to Room.
                    row.close();
                    statement.release();
                }
            }
        }, $completion);
    }
}
